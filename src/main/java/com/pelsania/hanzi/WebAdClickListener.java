/*
 * Dialog button that dismisses its dialog and then opens WebAdActivity, passing the given title
 * and URL in a Bundle under "title" and "url".
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

final class WebAdClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    private final String title;
    private final String url;

    WebAdClickListener(BaseActivity activity, String title, String url) {
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        try {
            Intent intent = new Intent(activity, WebAdActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            System.out.println("targetUrl:" + url);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
