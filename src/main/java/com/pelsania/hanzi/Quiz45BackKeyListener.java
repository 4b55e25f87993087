/*
 * Consumes the first press of the back key in a dialog, so the dialog's own back handling does not
 * run; key repeats and other keys pass through.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class Quiz45BackKeyListener implements DialogInterface.OnKeyListener{
	final Quiz45 quiz;
	Quiz45BackKeyListener(Quiz45 quiz) {
		super();
		this.quiz = quiz;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// 拦截返回键的首次按下
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return true;
		}
		
		return false;

	}

}
