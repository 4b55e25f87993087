/*
 * Thread that waits half a second, then opens TestResult with the static level index and answer
 * results. A failed sleep is logged and the launch still happens.
 */
package com.pelsania.hanzi;

final class QuizResultLauncher extends Thread
{
	QuizResultLauncher(Quiz67 quiz)
	{
		super();
		this.quiz = quiz;
	}
	
	@Override
	public final void run()
	{
		try
		{
			sleep(500);
		}
		catch (Exception error)
		{
			error.printStackTrace();
		}
		
		HanziData.launchActivityWithData(quiz, TestResult.class, "2", String.valueOf(Quiz67.levelIndex), Quiz67.answerResults);
	}
	
	final Quiz67 quiz;
}
