package com.pelsania.hanzi;

import android.view.Gravity;
import android.widget.Toast;

import com.argthdk.hanzizuibang.R;

/**
 * Posted when the installed version is current: closes the loading indicator and shows a toast
 * whose whole view is the inflated update_dialog layout, centred vertically.
 */
final class UpdateToastRunnable implements Runnable {
    final ProductInfoUpdater owner;

    UpdateToastRunnable(ProductInfoUpdater productInfoUpdater) {
        this.owner = productInfoUpdater;
    }

    @Override
    public final void run() {
        owner.activity.dismissLoading();
        Toast toast = new Toast(owner.activity);
        // A custom view replaces the default toast text, which is why makeText is not used.
        toast.setView(owner.activity.getLayoutInflater().inflate(R.layout.update_dialog, null));
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }
}
