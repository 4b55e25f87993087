/*
 * Plays short effects from raw resources and spoken pronunciations from voice assets. Each effect
 * slot keeps one lazily created MediaPlayer that is reused on every call. Voices use a single
 * static player that is replaced whenever a new voice asset opens.
 */
package com.pelsania.hanzi;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.argthdk.hanzizuibang.R;
import com.pelsania.hanzi.db.HanziDatabase;

import java.io.IOException;

public final class SoundPlayer
{
	public static void playEffect(Activity activity, int effectIndex)
	{	
		// Indices outside 0..3 are ignored. Index 3, for example, plays the fourth entry of
		// effectIds.
		if (effectIndex >= 0 && effectIndex < 4)
		{
			synchronized (effectPlayers)
			{
				// The lock covers only the lazy creation, so two threads cannot both create the
				// player for one slot.
				if (effectPlayers[effectIndex] == null)
				{
					effectPlayers[effectIndex] = MediaPlayer.create(activity, effectIds[effectIndex]);
				}
			}
			effectPlayers[effectIndex].start();
		}
	}
	
	public static void playVoice(String text, Context context)
	{
		String pinyin = "";
		try
		{
			pinyin = HanziDatabase.queryPinyinByDict(text);
		}
		catch (Exception e){}
		
		String assetPath = "voice/" + pinyin + ".mp3";
		AssetFileDescriptor fileDescriptor = null;
		MediaPlayer voicePlayer = null;
		try
		{
			fileDescriptor = context.getAssets().openFd(assetPath);
			// The previous voice is released only after the new asset has opened, so an
			// IOException from openFd leaves the old voice playing.
			if (SoundPlayer.voicePlayer != null)
			{
				try
				{
					SoundPlayer.voicePlayer.release();
				} 
				catch (Exception error)
				{
					error.printStackTrace();
				}
			}
			// This local player shadows the static field, which is why the static one is always
			// written with its class name.
			voicePlayer = new MediaPlayer();
			voicePlayer.setDataSource(
					fileDescriptor.getFileDescriptor(),
					fileDescriptor.getStartOffset(),
					fileDescriptor.getLength());
			voicePlayer.prepare();
			voicePlayer.start();
			SoundPlayer.voicePlayer = voicePlayer;
		}
		catch (IOException error)
		{
			error.printStackTrace();
		}
	}
	
	private static MediaPlayer voicePlayer = null;
	/**
	 * There is one player slot per entry in effectIds, indexed the same way.
	 */
	private static final MediaPlayer[] effectPlayers = new MediaPlayer[4];
	private static final int[] effectIds = new int[] {
		R.raw.rotate, R.raw.fail, R.raw.same, R.raw.succ
	};
}
