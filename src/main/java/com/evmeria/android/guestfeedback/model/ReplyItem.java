/*
 * Holds one guest book message as a row of the guestfeedback table: row id, the type stored as
 * inorout, the reply id, the text and the time string, each with a getter and setter. The
 * one-argument constructor sets only the text; reply id and time stay null and the numbers stay 0.
 */
package com.evmeria.android.guestfeedback.model;

public final class ReplyItem {
  private int id;
  private int type;
  private String replyId;
  private String content;
  private String time;

  public ReplyItem() {
  }

  public ReplyItem(String content) {
    this.content = content;
  }

  public final int getId() {
    return id;
  }

  public final void setId(int id) {
    this.id = id;
  }

  public final int getType() {
    return type;
  }

  public final void setType(int type) {
    this.type = type;
  }

  public final String getReplyId() {
    return replyId;
  }

  public final void setReplyId(String replyId) {
    this.replyId = replyId;
  }

  public final String getContent() {
    return content;
  }

  public final void setContent(String content) {
    this.content = content;
  }

  public final String getTime() {
    return time;
  }

  public final void setTime(String time) {
    this.time = time;
  }
}
