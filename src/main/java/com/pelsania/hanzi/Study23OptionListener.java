/*
 * Starts the chosen lesson. It stores the index on the study and in the static lessonIndex, resets
 * wordIndex, then speaks the current word before redrawing and dismissing the dialog.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;

final class Study23OptionListener implements DialogInterface.OnClickListener
{
	Study23OptionListener(Study23 study)
	{
		this.study = study;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int lesson)
	{
		study.selectedLesson = lesson;
		Study23.lessonIndex = study.selectedLesson;
		Study23.resetWordIndex();
		SoundPlayer.playVoice(Study23.lessonWords[Study23.lessonIndex][Study23.wordIndex], study.context);
		study.refreshView();
		dialog.dismiss();
	}
	
	private final Study23 study;
}
