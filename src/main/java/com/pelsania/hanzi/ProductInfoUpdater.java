/*
 * Worker task that asks the API for this app's own product info ("ichinese.preload"), caches the
 * returned fields in the "app_prdinfo" preferences, and then posts a result to the activity's
 * handler so that UI work runs there. A failed request posts the network-error toast and stops
 * before anything is saved. A successful request without product_info saves and posts nothing, so
 * the loading indicator is not closed by this task. Otherwise the fetched version is compared with
 * the installed one, which decides whether the update layout or the up-to-date toast is posted.
 */
package com.pelsania.hanzi;

import android.content.SharedPreferences;

import com.evmeria.android.common.data.JsonMap;
import com.evmeria.android.core.MyApplication;
import com.evmeria.android.utils.ApiClient;
import com.evmeria.android.utils.JsonCallback;
import com.evmeria.android.utils.RequestStatus;
import com.evmeria.android.utils.StringUtils;

import java.util.Map;

final class ProductInfoUpdater implements Runnable {
    final MenuMore activity;
    private final Map params;
    private final JsonCallback callback;

    ProductInfoUpdater(MenuMore menuMore, Map params, JsonCallback callback) {
        this.activity = menuMore;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ApiClient.getInstance();
        ApiClient.requestAndParse("ichinese.preload", params, callback);
        ApiClient.getInstance();
        if (ApiClient.getLastStatus() != RequestStatus.NORMAL) {
            activity.handler.post(new NetworkErrorToastRunnable(this));
            return;
        }
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences settings = activity.getSharedPreferences("app_prdinfo", 0);
        SharedPreferences.Editor prefEdit = settings.edit();
        JsonMap productInfo = null;
        try {
            // A missing or non-JsonMap product_info leaves productInfo null, because the failed
            // cast is printed and not thrown.
            productInfo = (JsonMap) callback.getData().get("product_info");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (productInfo == null) {
            return;
        }
        prefEdit.putString("prd_code", productInfo.getString("prd_code"));
        prefEdit.putString("prd_api_caller", productInfo.getString("prd_api_caller"));
        prefEdit.putString("prd_name", productInfo.getString("prd_name"));
        prefEdit.putString("prd_version", productInfo.getString("prd_version"));
        prefEdit.putString("prd_size", productInfo.getString("prd_size"));
        prefEdit.putString("prd_code", productInfo.getString("prd_code"));
        prefEdit.putString("prd_price", productInfo.getString("prd_price"));
        // This field comes from the top-level product_upgrade value and not from product_info.
        prefEdit.putString("prd_requirement", callback.getData().getString("product_upgrade"));
        prefEdit.putString("prd_icon_url", productInfo.getString("prd_icon_url"));
        prefEdit.putString("prd_tags", productInfo.getString("prd_tags"));
        prefEdit.putString("prd_description", productInfo.getString("prd_description"));
        prefEdit.putString("new_feature", productInfo.getString("new_feature"));
        prefEdit.putString("prd_download_url", productInfo.getString("prd_download_url"));
        prefEdit.putString("prd_info_url", productInfo.getString("prd_info_url"));
        prefEdit.putString("prd_type", productInfo.getString("prd_type"));
        prefEdit.putString("prd_mode", productInfo.getString("prd_mode"));
        prefEdit.putString("in_status", productInfo.getString("in_status"));
        // commit writes synchronously on this worker thread before any result is posted, so the
        // posted runnables run after the values are stored.
        prefEdit.commit();
        try {
            // Versions compare part by part as numbers, so "1.10" is newer than "1.9".
            // A null prd_version throws here and nothing is posted.
            if (StringUtils.compareVersions(productInfo.getString("prd_version"), MyApplication.getInstance().getAppVersion()) > 0) {
                activity.handler.post(new UpdateSuccessRunnable(this));
            } else {
                activity.handler.post(new UpdateToastRunnable(this));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
