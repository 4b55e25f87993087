/*
 * Background fetch of the Android product list ("aps.getProductList" with type=android) that
 * reports to the activity's handler with a message code. Code 1 carries the products in obj, code
 * 2 means the request returned but was unsuccessful or had no products, and code 3 means the
 * request status was not normal.
 */
package com.pelsania.hanzi;

import android.os.Message;

import com.evmeria.android.utils.ApiClient;
import com.evmeria.android.utils.JsonCallback;
import com.evmeria.android.utils.RequestStatus;

import java.util.HashMap;
import java.util.Map;

final class ProductListFetchThread extends Thread {
    final MoreAppActivity activity;
    private final JsonCallback callback;

    ProductListFetchThread(MoreAppActivity activity, JsonCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Thread.run without a Runnable target does nothing, so this call has no effect.
        super.run();
        Map params = new HashMap();
        params.put("type", "android");
        ApiClient.getInstance();
        ApiClient.requestAndParse("aps.getProductList", params, callback);
        ApiClient.getInstance();
        if (ApiClient.getLastStatus() == RequestStatus.NORMAL) {
            if (callback.isSuccess() && callback.getData().get("products") != null) {
                Message message = new Message();
                message.obj = callback.getData().get("products");
                message.what = 1;
                activity.handler.sendMessage(message);
                return;
            } else {
                activity.handler.sendEmptyMessage(2);
                return;
            }
        } else {
            activity.handler.sendEmptyMessage(3);
            return;
        }
    }
}
