/*
 * For every key event, makes the study screen the click and touch listener of choiceButton again.
 * Back then returns true so the dialog consumes it; other keys return false.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class Study23DismissKeyListener implements DialogInterface.OnKeyListener
{
	Study23DismissKeyListener(Study23 study)
	{
		this.study = study;
	}
	
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			study.choiceButton.setOnClickListener(study);
			study.choiceButton.setOnTouchListener(study);
			return true;
		}
		else
		{
			study.choiceButton.setOnClickListener(study);
			study.choiceButton.setOnTouchListener(study);
		}
		return false;
	}
	
	final Study23 study;
}
