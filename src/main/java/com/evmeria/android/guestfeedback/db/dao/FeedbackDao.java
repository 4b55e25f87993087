/*
 * Reads and writes the guestfeedback table through FeedbackDbHelper, turning each ReplyItem into
 * one row. Items whose reply id is already stored are skipped. queryAll returns an open cursor
 * that the caller has to close, and close releases the helper once the DAO is no longer used.
 */
package com.evmeria.android.guestfeedback.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.evmeria.android.guestfeedback.db.FeedbackDbHelper;
import com.evmeria.android.guestfeedback.model.ReplyItem;

public final class FeedbackDao {
  private static final String TABLE = "guestfeedback";
  /**
   * queryAll's cursor has these columns in this order.
   */
  private static final String[] COLUMNS = { "_id", "inorout", "replyid", "context", "create_ts" };
  private final FeedbackDbHelper helper;

  public FeedbackDao(Context context) {
    helper = new FeedbackDbHelper(context);
  }

  public final Cursor queryAll() {
    return helper.query(TABLE, COLUMNS, null);
  }

  /**
   * Synchronized so the duplicate check and the insert are not interleaved by another thread on
   * the same DAO. Returns -1 when the replyid already exists, otherwise helper.insert's result. An
   * item with a null reply id always inserts.
   */
  public final synchronized long saveItem(ReplyItem item) {
    if (item.getReplyId() != null) {
      Cursor c = helper.query(TABLE, COLUMNS, "replyid = ?", item.getReplyId());
      try {
        if (c.getCount() > 0)
          return -1;
      } finally {
        c.close();
      }
    }
    ContentValues cv = new ContentValues();
    cv.put("inorout", item.getType());
    cv.put("replyid", item.getReplyId());
    cv.put("context", item.getContent());
    cv.put("create_ts", item.getTime());
    return helper.insert(TABLE, cv);
  }

  public final void close() {
    helper.close();
  }
}
