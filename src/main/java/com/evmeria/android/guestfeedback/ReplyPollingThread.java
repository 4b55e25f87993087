/*
 * Polls the server for replies once a minute while the activity's running flag is set. It saves
 * each fetched reply through the DAO and, when at least one came back, reloads the list from the
 * database and messages the UI handler.
 */
package com.evmeria.android.guestfeedback;

import android.os.Message;

import com.evmeria.android.guestfeedback.model.ReplyItem;

import java.util.Iterator;
import java.util.List;

final class ReplyPollingThread extends Thread {
  final GuestFeedbackActivity activity;

  ReplyPollingThread(GuestFeedbackActivity activity) {
    this.activity = activity;
  }

  public final void run() {
    while (true) {
      if (!activity.running)
        return;
      Message msg = activity.handler.obtainMessage(activity.messageLoad);
      List replies = activity.fetchReplies();
      if ((replies != null) && (!replies.isEmpty())) {
        boolean hasAdded = false;
        Iterator i = replies.iterator();
        while (i.hasNext()) {
          ReplyItem reply = (ReplyItem) i.next();
          activity.feedbackDao.saveItem(reply);
          if (!hasAdded) hasAdded = true;
        }
        if (hasAdded) {
          activity.replies = GuestFeedbackActivity.loadReplies(activity.feedbackDao);
          activity.handler.sendMessage(msg);
        }
      }
      try {
        // An interrupt only prints the stack trace and the loop carries on, so stopping relies on
        // the running flag alone.
        sleep(1000 * 60);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
