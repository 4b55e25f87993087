/*
 * Click handler for the more-apps list that logs a stats event with the tapped product's code. It
 * then opens the product's download link, or its info page when no download link is set, through
 * an ACTION_VIEW intent.
 */
package com.pelsania.hanzi;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.evmeria.android.common.data.JsonMap;
import com.evmeria.android.common.data.stats.StatsAgent;
import com.evmeria.android.utils.StringUtils;

final class MoreAppItemClickListener implements AdapterView.OnItemClickListener {
    final MoreAppActivity activity;

    MoreAppItemClickListener(MoreAppActivity moreAppActivity) {
        this.activity = moreAppActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        JsonMap product = (JsonMap) adapterView.getItemAtPosition(position);
        String productId = product.getString("prd_code");
        StatsAgent.logEvent(activity, "click_moreapp_item", productId);
        // Stays empty when both links are blank, and an empty URI is still passed to
        // startActivity.
        String url = "";
        if (!StringUtils.isBlank(product.getString("prd_download_url"))) {
            url = product.getString("prd_download_url");
        } else if (!StringUtils.isBlank(product.getString("prd_info_url"))) {
            url = product.getString("prd_info_url");
        }
        // Any exception from starting the intent, such as no app being able to handle the URI, is
        // printed and swallowed.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
