/*
 * Turns the list of ReplyItem objects into list rows, choosing the guest or team layout from each
 * item's type.
 */
package com.evmeria.android.guestfeedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evmeria.android.guestfeedback.model.ReplyItem;
import com.argthdk.hanzizuibang.R;

import java.util.List;

public final class ReplyAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  /**
   * Held as passed, so the adapter reads whatever list the activity last handed over, and null
   * counts as empty.
   */
  private List items;

  public ReplyAdapter(Context context, List items) {
    this.inflater = LayoutInflater.from(context);
    this.items = items;
  }

  private ReplyItem getReply(int index) {
    return (ReplyItem) items.get(index);
  }

  /**
   * Only swaps the reference. Callers must call notifyDataSetChanged, as ReplyHandler does, for
   * the view to redraw.
   */
  public final void setItems(List items) {
    this.items = items;
  }

  public final int getCount() {
    return items != null ? items.size() : 0;
  }

  public final Object getItem(int position) {
    return getReply(position);
  }

  public final long getItemId(int position) {
    return position;
  }

  /**
   * Inflates a new row on every call and ignores convertView. Type 0 gets the guest layout, and
   * any other type, such as the 1 set by parseReplies, gets the team layout. The tag holds the
   * content TextView.
   */
  public final View getView(int position, View convertView, ViewGroup parent) {
    ReplyItem reply = getReply(position);
    if (reply.getType() == 0) {
      convertView = inflater.inflate(R.layout.guestbook_guest_item, null);
      TextView replyView = (TextView) convertView.findViewById(R.id.user_feedback_tv);
      TextView timeView = (TextView) convertView.findViewById(R.id.user_feedback_tv_time);
      convertView.setTag(replyView);
      replyView.setText(reply.getContent());
      timeView.setText(reply.getTime());
    } else {
      convertView = inflater.inflate(R.layout.guestbook_team_item, null);
      TextView replyView = (TextView) convertView.findViewById(R.id.team_reply_tv);
      TextView timeView = (TextView) convertView.findViewById(R.id.team_reply_tv_time);
      convertView.setTag(replyView);
      replyView.setText(reply.getContent());
      timeView.setText(reply.getTime());
    }
    return convertView;
  }
}
