/*
 * Sleeps one second off the UI thread, then sends an empty message to the quiz's handler, which
 * handles it on its own looper.
 */
package com.pelsania.hanzi;

import android.os.Message;

final class Quiz67DelayThread extends Thread 
{

	final Quiz67 quiz;
	
	
	Quiz67DelayThread(Quiz67 quiz) {
		super();
		
		this.quiz = quiz;
	
	}

	@Override
	public final void run()
	{
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

        Message msg = Message.obtain();
        this.quiz.handler.sendMessage(msg);
    }
}
