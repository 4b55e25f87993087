/*
 * Background worker for one sent message. It stores the message locally with the current time,
 * rebuilds the activity's shared reply list from the database and asks the UI handler to redraw,
 * then posts the text to the server. The local save and redraw happen first, so the message
 * appears even when the upload throws and is dropped.
 */
package com.evmeria.android.guestfeedback;

import android.os.Message;

import com.evmeria.android.guestfeedback.model.ReplyItem;
import com.evmeria.android.guestfeedback.network.ApiRequests;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;

final class FeedbackSubmitThread extends Thread {
  final GuestFeedbackActivity activity;
  private final String text;

  FeedbackSubmitThread(GuestFeedbackActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  public final void run() {
    ReplyItem reply = new ReplyItem(text);
    SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    reply.setTime(simpleDate.format(new Date()));
    activity.feedbackDao.saveItem(reply);
    Message msg = activity.handler.obtainMessage(activity.messageSubmit);
    activity.replies = GuestFeedbackActivity.loadReplies(activity.feedbackDao);
    // This is sent only after replies is reassigned, so the handler shows a list that already
    // holds the new message.
    activity.handler.sendMessage(msg);

    Map params = new HashMap();
    params.put("message", this.text);
    params.put("age", "4");
    try {
      HttpPost httpPost = ApiRequests.buildRequest(activity.context, "aps.guestbook", params);
      ApiRequests.sendPost(httpPost, activity.context);
    } catch (Exception e) {
    }
  }
}
