package com.pelsania.hanzi;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.evmeria.android.common.data.JsonMap;
import com.evmeria.android.utils.StringUtils;
import com.argthdk.hanzizuibang.R;

/**
 * Offers the tapped product in a confirm dialog; OK passes the chosen link to
 * ProductInstallConfirmListener.
 */
final class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final MenuActivity activity;

    ProductItemClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        JsonMap param = (JsonMap) adapterView.getItemAtPosition(i);
        String infoUrl = param.getString("prd_info_url");
        String downloadUrl = param.getString("prd_download_url");
        String productName = param.getString("prd_name");
        String msg1 = (new StringBuilder("了解一下")).append(productName).append("吧！").toString();
        // The info page, when present, takes the place of the download link
        if (StringUtils.isBlank(infoUrl)) {
            // Without an info page, the prompt ends in "?" instead of "吧！".
            msg1 = (new StringBuilder("了解一下")).append(productName).append("?").toString();
        } else {
            downloadUrl = infoUrl;
        }
        // If both links are blank, no dialog appears and the tap does nothing.
        if (!StringUtils.isBlank(downloadUrl)) {
            (new AlertDialog.Builder(activity, R.style.Translucent_NoTitle)).setMessage(msg1).setPositiveButton("确定", new ProductInstallConfirmListener(this, downloadUrl, productName)).setNegativeButton("取消", null).show();
        }
    }
}
