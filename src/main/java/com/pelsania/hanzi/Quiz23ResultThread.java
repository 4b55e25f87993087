/*
 * Waits one second off the UI thread, then opens TestResult with quiz type "0", the static level
 * index and the static answer results.
 */
package com.pelsania.hanzi;

final class Quiz23ResultThread extends Thread {
	final Quiz23 quiz;
	Quiz23ResultThread(Quiz23 quiz) {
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

		HanziData.launchActivityWithData(quiz, TestResult.class, "0",
				String.valueOf(Quiz23.levelIndex), Quiz23.answerResults);
		
	}
	
}
