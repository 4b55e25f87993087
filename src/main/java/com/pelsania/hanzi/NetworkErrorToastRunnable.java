/*
 * Posted to the UI thread when the preload request fails: closes the loading indicator, then shows
 * a short network-error toast.
 */
package com.pelsania.hanzi;

import android.widget.Toast;

final class NetworkErrorToastRunnable implements Runnable {
    final ProductInfoUpdater owner;

    NetworkErrorToastRunnable(ProductInfoUpdater productInfoUpdater) {
        this.owner = productInfoUpdater;
    }

    @Override
    public final void run() {
        owner.activity.dismissLoading();
        Toast.makeText(owner.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
