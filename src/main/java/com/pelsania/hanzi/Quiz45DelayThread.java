/*
 * Sleeps one second off the UI thread, then sends an empty message to the quiz's handler, which
 * handles it on its own looper.
 */
package com.pelsania.hanzi;

import android.os.Message;

final class Quiz45DelayThread extends Thread 
{
	final Quiz45 quiz;
	

	
	Quiz45DelayThread(Quiz45 quiz) {
		super();
	
		this.quiz = quiz;
		
	}

	@Override
	public final void run()
	{
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

        Message msg = Message.obtain();
        this.quiz.handler.sendMessage(msg);
    }
}
