/*
 * Handles each message on the given looper: when Quiz23.advanceQuestion returns false, the quiz
 * shows its current question.
 */
package com.pelsania.hanzi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class Quiz23TimerHandler extends Handler {
	final Quiz23 quiz;
	public Quiz23TimerHandler(Quiz23 quiz, Looper looper) {
		super(looper);

		this.quiz = quiz;
	}

	@Override
	public final void handleMessage(Message msg) {
		
		if(!Quiz23.advanceQuestion(quiz)){
			quiz.showQuestion();
		}
		
	}
};
