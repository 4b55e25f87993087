package com.pelsania.hanzi;

/**
 * Posted on the UI thread when a newer version is found: closes the loading indicator and shows
 * the update layout.
 */
final class UpdateSuccessRunnable implements Runnable {
    final ProductInfoUpdater owner;

    UpdateSuccessRunnable(ProductInfoUpdater productInfoUpdater) {
        this.owner = productInfoUpdater;
    }

    @Override
    public final void run() {
        owner.activity.dismissLoading();
        owner.activity.showUpdateLayout();
    }
}
