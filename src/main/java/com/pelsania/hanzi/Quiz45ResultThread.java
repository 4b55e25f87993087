/*
 * Waits one second off the UI thread, then opens TestResult with quiz type "1", the static level
 * index and the static answer results.
 */
package com.pelsania.hanzi;

final class Quiz45ResultThread extends Thread {
	final Quiz45 quiz;

	Quiz45ResultThread(Quiz45 quiz) {
		super();
		this.quiz = quiz;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		HanziData.launchActivityWithData(quiz, TestResult.class, "1",
				String.valueOf(Quiz45.levelIndex), Quiz45.answerResults);
		
	}
	
}
