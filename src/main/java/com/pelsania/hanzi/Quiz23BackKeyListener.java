package com.pelsania.hanzi;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener for a Quiz23 dialog.
 */
final class Quiz23BackKeyListener implements DialogInterface.OnKeyListener {
    final Quiz23 quiz;

    Quiz23BackKeyListener(Quiz23 quiz) {
        this.quiz = quiz;
    }

    // Consumes the first press of the back key so the dialog stays open
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Repeats and all other keys return false and are handled normally.
        return keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0;
    }
}
