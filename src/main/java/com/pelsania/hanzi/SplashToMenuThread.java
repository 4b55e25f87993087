/*
 * Waits 2.5 seconds on its own thread, then opens MenuActivity from the splash screen. An
 * interruption is logged and the menu opens early.
 */
package com.pelsania.hanzi;

final class SplashToMenuThread extends Thread
{
	SplashToMenuThread(Splash splash)
	{
		super();
		this.splash = splash;
	}
	
	@Override
	public final void run()
	{
		try
		{
			sleep(2500);
		} 
		catch (InterruptedException error)
		{
			error.printStackTrace();
		}
		HanziData.launchActivity(splash, MenuActivity.class, true);
	}
	
	private final Splash splash;
}
