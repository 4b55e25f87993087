/*
 * Click handler for the menu's product list. It builds a prompt from the product name and, when a
 * usable link exists, shows a confirm dialog whose OK button goes to
 * ProductInstallConfirmListener.
 */
package com.pelsania.hanzi;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.evmeria.android.common.data.JsonMap;
import com.evmeria.android.utils.StringUtils;
import com.argthdk.hanzizuibang.R;

final class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final MenuActivity activity;

    ProductItemClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        JsonMap product = (JsonMap) adapterView.getItemAtPosition(position);
        String infoUrl = product.getString("prd_info_url");
        String downloadUrl = product.getString("prd_download_url");
        String productName = product.getString("prd_name");
        // The exclamation wording is kept only when an info page exists; without one, the question
        // form below replaces it.
        String message = "了解一下" + productName + "吧！";
        // The info page, when present, takes the place of the download link
        if (StringUtils.isBlank(infoUrl)) {
            message = "了解一下" + productName + "?";
        } else {
            downloadUrl = infoUrl;
        }
        // With both links blank no dialog appears; Cancel has a null listener, so it just closes
        // the dialog.
        if (!StringUtils.isBlank(downloadUrl)) {
            (new AlertDialog.Builder(activity, R.style.Translucent_NoTitle)).setMessage(message).setPositiveButton("确定", new ProductInstallConfirmListener(this, downloadUrl, productName)).setNegativeButton("取消", null).show();
        }
    }
}
