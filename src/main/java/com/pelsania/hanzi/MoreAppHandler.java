/*
 * Handler that fills the more-apps list: message code 1 carries a product List in obj, which is
 * wrapped in a MoreAppAdapter and set on the activity's list view, while any other code skips that
 * step.
 */
package com.pelsania.hanzi;

import android.os.Handler;
import android.os.Message;

import com.pelsania.hanzi.adapter.MoreAppAdapter;

import java.util.List;

final class MoreAppHandler extends Handler {
    final MoreAppActivity activity;

    MoreAppHandler(MoreAppActivity moreAppActivity) {
        this.activity = moreAppActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                List products = (List) message.obj;
                MoreAppAdapter moreAppAdapter = new MoreAppAdapter(activity, products, activity.appListView);
                activity.appListView.setAdapter(moreAppAdapter);
                break;
            default:
                break;
        }
        // Runs for every message code, so the loading indicator also closes on failure.
        activity.dismissLoading();
    }
}
