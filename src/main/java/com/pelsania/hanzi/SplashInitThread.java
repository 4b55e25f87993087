/*
 * Background thread that calls HanziDatabase.getDatabase once, off the calling thread. Any failure
 * is only logged.
 */
package com.pelsania.hanzi;

import com.pelsania.hanzi.db.HanziDatabase;

final class SplashInitThread extends Thread
{
	SplashInitThread(Splash splash)
	{
		super();
		this.splash = splash;
	}
	
	@Override
	public final void run()
	{	
		try 
		{
			HanziDatabase.getDatabase();
		}
		catch (Exception error)
		{
			error.printStackTrace();
		}
	}
	
	private final Splash splash;
}
