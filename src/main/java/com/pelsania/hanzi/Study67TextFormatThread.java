/*
 * Builds the example-word line for the current character off the UI thread. It joins the stored
 * words with ideographic commas and marks the character in red. It then posts the HTML to
 * sampleHandler and plays the character's voice.
 */
package com.pelsania.hanzi;

import android.os.Message;

final class Study67TextFormatThread extends Thread
{
	Study67TextFormatThread(Study67 study)
	{
		super();
		this.study = study;
	}
	
	@Override
	public final void run()
	{
		try
		{
			String definition = HanziData.thirdWordExamples[Study67.groupIndex][Study67.itemIndex];
			if (definition != "")
			{
				// Join the space-separated words with an ideographic comma and highlight the current character
				StringBuffer buffer = new StringBuffer();
				String[] items = definition.split(" +");
				for (int i = 0; i < items.length; i++)
				{
					if (i != items.length - 1)
					{
						buffer.append(items[i] + "、");
					}
					else
					{
						buffer.append(items[i]);
					}
				}
				// replace marks every occurrence. For example, "大人  小人" with character 人 becomes
				// 大<font color='red'>人</font>、小<font color='red'>人</font>.
				definition = buffer.toString().replace(Study67.characters[Study67.groupIndex][Study67.itemIndex],
						"<font color='red'>" + Study67.characters[Study67.groupIndex][Study67.itemIndex] + "</font>");		
			}
			
			// The text is posted before the voice starts. An exception earlier in the block, such
			// as an index out of range, skips both.
			Message message = Message.obtain();
			message.obj = definition;
			study.sampleHandler.sendMessage(message);
			SoundPlayer.playVoice(Study67.characters[Study67.groupIndex][Study67.itemIndex], Study67.currentActivity);
		} 
		catch (Exception error)
		{
			error.printStackTrace();
		}
	}
	
	final Study67 study;
}
