/*
 * Sets sampleView to the HTML carried in message.obj on this handler's looper. The object must be
 * a String or the cast throws.
 */
package com.pelsania.hanzi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;

final class Study67HtmlHandler extends Handler
{
	public Study67HtmlHandler(Study67 study, Looper looper)
	{
		super(looper);
		this.study = study;
	}
	
	@Override
	public final void handleMessage(Message message)
	{		
		study.sampleView.setText(Html.fromHtml((String) message.obj));
	}
	
	private final Study67 study;
}
