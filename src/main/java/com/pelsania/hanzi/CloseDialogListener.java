/*
 * Dialog button listener whose click only dismisses its dialog, whichever button was pressed; the
 * held activity is not used by the click.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    CloseDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
