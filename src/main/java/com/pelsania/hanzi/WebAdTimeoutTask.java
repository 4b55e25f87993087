/*
 * Sleeps six seconds, then hides the activity's loading indicator. If the sleep throws,
 * hideLoading runs in the catch block and again after it.
 */
package com.pelsania.hanzi;

final class WebAdTimeoutTask implements Runnable
{	
	WebAdTimeoutTask(WebAdViewClient viewClient)
	{
		this.viewClient = viewClient;
	}
	
	@Override
	public final void run()
	{
		try
		{
			Thread.sleep(6000);
		} catch (Exception error)
		{
			error.printStackTrace();
			viewClient.activity.hideLoading();
		}
		viewClient.activity.hideLoading();
	}
	
	final WebAdViewClient viewClient;
}
