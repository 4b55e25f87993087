/*
 * Runs on the handler's looper and redraws the feedback list. Both message codes swap in the
 * activity's current replies, refresh the adapter and scroll to the last row.
 */
package com.evmeria.android.guestfeedback;

import android.os.Handler;
import android.os.Message;

final class ReplyHandler extends Handler {
  final GuestFeedbackActivity activity;

  ReplyHandler(GuestFeedbackActivity activity) {
    this.activity = activity;
  }

  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 1: // messageLoad
        activity.adapter.setItems(activity.replies);
        activity.adapter.notifyDataSetChanged();
        activity.getListView().setSelection(activity.adapter.getCount());
        break;

      case 2: // messageSubmit
        activity.adapter.setItems(activity.replies);
        activity.adapter.notifyDataSetChanged();
        activity.getListView().setSelection(activity.adapter.getCount());
        break;
    }
    // Every message, whether its code is known or not, also closes the loading dialog.
    activity.dismissLoading();
  }
}
