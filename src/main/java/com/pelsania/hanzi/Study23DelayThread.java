/*
 * Thread that sleeps three seconds and then ends. An interruption is logged and ends the wait
 * early.
 */
package com.pelsania.hanzi;

final class Study23DelayThread extends Thread
{
	Study23DelayThread(Study23 study)
	{
		super();
		this.study = study;
	}
	
	@Override
	public final void run()
	{
		try
		{
			sleep(3000);
		}
		catch (InterruptedException error)
		{
			error.printStackTrace();
		}
	}
	
	final Study23 study;
}
