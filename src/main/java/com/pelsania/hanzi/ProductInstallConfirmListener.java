/*
 * Positive-button handler of the product dialog that first dismisses the dialog. An .apk link is
 * handed to UpdateApkService for download, but only while external storage is mounted. Any other
 * link opens in WebAdActivity, with the product name as its title. Both paths pass their values in
 * a Bundle under "title" plus either "url_apk" or "url".
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.evmeria.android.core.MyApplication;
import com.evmeria.android.utils.StorageUtils;
import com.evmeria.android.utils.UpdateApkService;

final class ProductInstallConfirmListener implements DialogInterface.OnClickListener {
    final ProductItemClickListener parent;
    private final String downloadUrl;
    private final String productName;

    ProductInstallConfirmListener(ProductItemClickListener productItemClickListener, String downloadUrl, String productName) {
        this.parent = productItemClickListener;
        this.downloadUrl = downloadUrl;
        this.productName = productName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // Only a URL that ends exactly in ".apk" counts as a package, so "a.apk?v=2" takes the web
        // page path.
        if (downloadUrl.endsWith(".apk")) {
            try {
                if (!StorageUtils.isExternalStorageMounted()) {
                    // Without mounted storage no download starts, and a toast asks for the storage
                    // card.
                    MyApplication.showToast("请先装载存储卡");
                    return;
                } else {
                    Intent intent = new Intent(parent.activity, UpdateApkService.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", productName);
                    bundle.putString("url_apk", downloadUrl);
                    intent.putExtras(bundle);
                    parent.activity.startService(intent);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            // For example, "p/a.html?id=3" becomes "p/a-hidden.html" below, because the pattern
            // drops everything after the first ".html".
            Intent intent = new Intent(parent.activity, WebAdActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", productName);
            // Opens the "-hidden" variant of the product page; a link without ".html" opens as it is
            bundle.putString("url", downloadUrl.replaceFirst("\\.html.*", "-hidden.html"));
            System.out.println("=========广告的名称==============" + productName);
            System.out.println("=========广告的网址==============" + downloadUrl);
            intent.putExtras(bundle);
            parent.activity.startActivity(intent);
        }
    }
}
