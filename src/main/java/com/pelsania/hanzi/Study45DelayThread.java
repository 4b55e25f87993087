/*
 * Sleeps two seconds, then posts an empty message to the study's handler. If the sleep throws, the
 * catch logs it and no message is sent.
 */
package com.pelsania.hanzi;

import android.os.Message;

final class Study45DelayThread extends Thread
{
	Study45DelayThread(Study45 study)
	{
		super();
		this.study = study;
	}
	
	@Override
	public final void run()
	{
		try
		{
			sleep(2000);
			Message message = Message.obtain();
			study.handler.sendMessage(message);
		} 
		catch (Exception error)
		{
			error.printStackTrace();
		}
	}
	
	final Study45 study;
}
