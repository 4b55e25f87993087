/*
 * Applies the chosen group. It stores it on the study and in the static groupIndex, resets
 * itemIndex, redraws with updateViews and starts the workers before the dialog closes.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;

final class Study67OptionListener implements DialogInterface.OnClickListener
{
	Study67OptionListener(Study67 study)
	{
		this.study = study;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int group)
	{
		study.selectedGroup = group;
		Study67.groupIndex = study.selectedGroup;
		Study67.resetItemIndex();
		study.updateViews();
		study.startWorkers();
		dialog.dismiss();
	}
	
	final Study67 study;
}
