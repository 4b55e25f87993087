/*
 * Shows a list of products. onCreate shows progress and starts a ProductListFetchThread with a new
 * JsonCallback, taps on list items go to MoreAppItemClickListener, and the back button finishes.
 * The handler is a MoreAppHandler given this activity, built in the constructor, so it exists
 * before the fetch starts.
 */
package com.pelsania.hanzi;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;

import com.evmeria.android.utils.JsonCallback;
import com.selbedex.ShowHDK;
import com.argthdk.hanzizuibang.R;
import com.example.smalitest.HdkLogUtils;

public class MoreAppActivity extends BaseActivity implements OnClickListener {

	final int pageType = 1;
	Handler handler;
	ListView appListView;
	private ImageButton backButton;

	public MoreAppActivity() {
		// Built in the constructor, on the thread that creates the activity, so it is bound to
		// that thread's looper.
		handler = new MoreAppHandler(this);
	}

	public void onClick(View v) {
		if (v == backButton) {
			this.finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HdkLogUtils.printObjLogs("MoreAppActivity","onCreate---");
		setContentView(R.layout.moreapp_layout);
		ShowHDK.Show(this);
		backButton = (ImageButton) this.findViewById(R.id.mm_btn_Back);
		backButton.setOnClickListener(this);
		appListView = (ListView) this.findViewById(R.id.moreapp_listview);
		appListView.setOnItemClickListener(new MoreAppItemClickListener(this));
		// Progress is shown before the fetch thread starts, so it is already visible while the
		// list loads off the UI thread.
		showProgress();
		new ProductListFetchThread(this, new JsonCallback()).start();
	}
}
