/*
 * On any message, calls Quiz67.advanceQuestion and redraws the question only when it returns
 * false. A true result leaves the screen to other code.
 */
package com.pelsania.hanzi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class QuizMessageHandler extends Handler
{
	public QuizMessageHandler(Quiz67 quiz, Looper looper)
	{
		super(looper);
		this.quiz = quiz;
	}
	
	@Override
	public final void handleMessage(Message message)
	{		
		if (!Quiz67.advanceQuestion(quiz))
		{
			quiz.showQuestion();
		}
	}
	
	private final Quiz67 quiz;
}
