/*
 * A dialog styled with loading_dialog_progress whose content is dialog_progress_layout, set in
 * onCreate after the superclass has built the window.
 */
package com.pelsania.hanzi.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.argthdk.hanzizuibang.R;

public final class LoadingDialog extends AlertDialog {
    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog_progress);
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_progress_layout);
    }
}
