/*
 * Shows a feedback conversation made of the messages the user sends and the replies from the
 * server, all kept in a local SQLite table and listed through ReplyAdapter. onCreate shows the
 * stored rows and starts ReplyPollingThread, which fetches, decrypts and stores replies once a
 * minute. FeedbackSubmitThread stores and uploads each sent message. Both workers reload the
 * shared replies list from the database and then message handler, which redraws the list on the
 * main thread.
 */
package com.evmeria.android.guestfeedback;

import android.app.ListActivity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evmeria.android.guestfeedback.adapter.ReplyAdapter;
import com.evmeria.android.guestfeedback.db.dao.FeedbackDao;
import com.evmeria.android.guestfeedback.model.ReplyItem;
import com.evmeria.android.guestfeedback.network.ApiRequests;
import com.evmeria.android.guestfeedback.network.Codec;
import com.argthdk.hanzizuibang.R;
import com.pelsania.hanzi.common.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游客反馈
 */
public class GuestFeedbackActivity extends ListActivity implements View.OnClickListener {

    /**
     * Initialization vector for the CBC decryption in fetchReplies. The string is 16 ASCII bytes,
     * which is the AES block size that the IV must match.
     */
    public static final byte[] aesIv = "gcsbbisagoodfath".getBytes();
    Context context;
    /**
     * Shared with the worker threads. They assign a freshly loaded list, and ReplyHandler passes
     * it to the adapter on the main thread.
     */
    List replies;
    ReplyAdapter adapter;
    private LoadingDialog loadingDialog;
    volatile boolean running;
    FeedbackDao feedbackDao;
    public final int messageLoad = 1;
    public final int messageSubmit = 2;

    Handler handler;
    private TextView titleView;
    private EditText input;
    private Button sendButton;

    {
        // Created during construction, so the handler exists before onCreate and is tied to the
        // looper of the thread that builds the activity.
        handler = new ReplyHandler(this);
    }

    /**
     * Returns null for an empty body or a nonzero retcode, and missing keys throw JSONException.
     * Each reply is given type 1 and inserted at index 0, so server order a, b, c becomes c, b, a.
     */
    private static List parseReplies(final String buffData) throws JSONException {
        if (buffData == null || TextUtils.isEmpty(buffData)) {
            return null;
        }
        JSONObject jsonObject = new JSONObject(buffData);
        int retCode = jsonObject.getInt("retcode");
        if (retCode != 0) {
            return null;
        }
        JSONArray replyList = jsonObject.getJSONArray("replys");
        List replies = new ArrayList();
        for (int i = 0, len = replyList.length(); i < len; ++ i) {
            JSONObject replyItem = replyList.getJSONObject(i);
            ReplyItem reply = new ReplyItem();
            reply.setType(1);
            reply.setReplyId(replyItem.getString("reply_id"));
            reply.setContent(replyItem.getString("reply_content"));
            reply.setTime(replyItem.getString("create_ts"));
            replies.add(0, reply);
        }
        return replies;
    }


    /**
     * No padding is stripped, so the output is exactly as long as encrypted. Any cipher error is
     * rethrown unchecked, and the catch in fetchReplies turns it into a null result.
     */
    private static byte[] decrypt(byte[] key, byte[] iv, byte[] encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKey keySpec = new SecretKeySpec(key, "AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
            return cipher.doFinal(encrypted);
        } catch (Exception e) {
            throw new RuntimeException("decrypt error", e);
        }
    }

    /**
     * Reads the cursor by column position, so queryAll must return id, type, reply id, content and
     * time in that order. The list keeps the cursor's row order.
     */
    public static List loadReplies(FeedbackDao dao) {
        List replies = new ArrayList();
        Cursor c = dao.queryAll();
        while (c.moveToNext()) {
            ReplyItem reply = new ReplyItem();
            reply.setId(c.getInt(0));
            reply.setType(c.getInt(1));
            reply.setReplyId(c.getString(2));
            reply.setContent(c.getString(3));
            reply.setTime(c.getString(4));
            replies.add(reply);
        }
        c.close();
        return replies;
    }

    /**
     * Returns null when offline, when the response is missing or not 200, when the body is blank
     * or starts with anything but a letter, digit, '+' or '/', and on any exception. Otherwise it
     * parses the decrypted JSON with parseReplies.
     */
    final List fetchReplies() {
        if (!ApiRequests.isNetworkConnected(this)) {
            return null;
        }
        List replies = null;
        try {
            HttpPost request = ApiRequests.buildRequest(this, "aps.getGuestbookReplyList", null);

            HttpResponse response = ApiRequests.sendPost(request, this);
            int statusCode = response != null ? response.getStatusLine().getStatusCode() : 0;
            if (response != null && statusCode == 200) {

                String encodedData = EntityUtils.toString(response.getEntity()).trim();
                if (encodedData == null || encodedData.trim().length() == 0 ||
                        !(((encodedData.charAt(0) >= 'A' && encodedData.charAt(0) <= 'Z') || (encodedData.charAt(0) >= 'a' && encodedData.charAt(0) <= 'z') || (encodedData.charAt(0) >= '0' && encodedData.charAt(0) <= '9') || encodedData.charAt(0) == '+' || encodedData.charAt(0) == '/'))) {
                    return null;
                }
                // The AES key is the bytes of ApiRequests.getSign, and AES accepts only 16, 24 or
                // 32 bytes.
                byte[] keyBytes = ApiRequests.getSign(this).getBytes();
                byte[] encryptedData = Codec.decode(encodedData);
                byte[] data = decrypt(keyBytes, aesIv, encryptedData);
                String buffData = new String(data, "UTF-8");
                Log.e("buffData", "buffData:" + buffData);
                replies = parseReplies(buffData);
            } else {
                request.abort();
            }
        } catch (Exception e) {
        }
        return replies;
    }

    /**
     * Nulls the field after dismissing, so later calls from ReplyHandler, DismissDialogTask and
     * onDestroy do nothing.
     */
    protected final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                GuestFeedbackActivity.this.finish();
                break;
            case R.id.send:
                // 获取输入的信息
                String message = input.getText().toString().trim();
                // A message that is empty after trimming only shows a toast, and the field is
                // cleared in both cases.
                if (TextUtils.isEmpty(message)) {
                    Toast.makeText(this, "请输入反馈信息！", Toast.LENGTH_LONG).show();
                    input.setText("");
                    return;
                }
                input.setText("");
                FeedbackSubmitThread submitThread = new FeedbackSubmitThread(this, message);
                submitThread.start();
                break;
            default:
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.account_guestbook_activity);
        context = this;
        input = (EditText) findViewById(R.id.et);
        sendButton = (Button) findViewById(R.id.send);
        sendButton.setOnClickListener(this);
        findViewById(R.id.back_tv).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.showTitle);
        titleView.setText("意见反馈");

        feedbackDao = new FeedbackDao(this);

        // Stored rows are shown before any network fetch, and selecting index count scrolls to the
        // bottom.
        replies = loadReplies(feedbackDao);
        adapter = new ReplyAdapter(this, replies);
        setListAdapter(adapter);
        if (adapter.getCount() != 0)
            getListView().setSelection(adapter.getCount());

        //显示加载的 dialog
        if (!ApiRequests.isNetworkConnected(this)) {
            Toast.makeText(this, "暂无网络，请检查网络连接！", Toast.LENGTH_LONG).show();
        } else {
            // The dialog is shown only when online. If the window can't take it, BadTokenException
            // is dropped, and the posted task closes the dialog after 3000 ms in any case.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setCanceledOnTouchOutside(false);
            }

            loadingDialog.setMessage("加载中，请稍候");
            try {
                loadingDialog.show();
            } catch (WindowManager.BadTokenException e) {
            }
            handler.postDelayed(new DismissDialogTask(this), 3000);
        }

        // Set before the thread starts so that its first check of running passes.
        running = true;
        ReplyPollingThread pollingThread = new ReplyPollingThread(this);
        pollingThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Polling stops only at its next check, which can be up to a minute away during sleep.
        // Removing callbacks drops the pending DismissDialogTask and any undelivered messages.
        running = false;
        handler.removeCallbacksAndMessages(null);
        dismissLoading();
        this.feedbackDao.close();
    }
}
