package com.pelsania.hanzi;

final class WebAdTimeoutTask implements Runnable
{	
	WebAdTimeoutTask(WebAdViewClient adPage)
	{
		this.adPage = adPage;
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
			adPage.activity.hideLoading();
		}
		adPage.activity.hideLoading();
	}
	
	final WebAdViewClient adPage;
}
