/*
 * Handles each message on the given looper: when Quiz45.advanceQuestion returns false, the quiz
 * refreshes its display.
 */
package com.pelsania.hanzi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class Quiz45TimerHandler extends Handler
{
	final Quiz45 quiz;

	
	public Quiz45TimerHandler(Quiz45 quiz, Looper looper) {
		super(looper);
	
		this.quiz = quiz;
	
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		if(!Quiz45.advanceQuestion(quiz)){
			quiz.refresh();
		}
		
	}
}
