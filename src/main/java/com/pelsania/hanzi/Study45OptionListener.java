/*
 * Switches to the chosen unit. It stores it as selectedLesson and the static lessonIndex, resets
 * wordIndex, redraws, starts the delay thread, then closes the dialog.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;

final class Study45OptionListener implements DialogInterface.OnClickListener
{
	Study45OptionListener(Study45 study)
	{
		this.study = study;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int unit)
	{
		study.selectedLesson = unit;
		Study45.lessonIndex = study.selectedLesson;
		Study45.resetWordIndex();
		study.refreshView();
		study.startDelayThread();
		dialog.dismiss();
	}
	
	private final Study45 study;
}
