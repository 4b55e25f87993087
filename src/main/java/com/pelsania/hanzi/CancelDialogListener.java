/*
 * Dialog button listener whose click only dismisses its dialog, whichever button was pressed; the
 * held activity is not used by the click.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    CancelDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
