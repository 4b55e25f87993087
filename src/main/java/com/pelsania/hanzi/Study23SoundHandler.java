/*
 * Plays the voice for the current lesson word. The static indices are read when the message is
 * handled, not when it was sent, and the message contents are ignored.
 */
package com.pelsania.hanzi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class Study23SoundHandler extends Handler
{
	public Study23SoundHandler(Study23 study, Looper looper)
	{
		super(looper);
		this.study = study;
	}
	
	@Override
	public final void handleMessage(Message message)
	{		
		SoundPlayer.playVoice(Study23.lessonWords[Study23.lessonIndex][Study23.wordIndex], study.context);
	}
	
	private final Study23 study;
}
