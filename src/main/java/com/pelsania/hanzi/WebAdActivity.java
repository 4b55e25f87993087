/*
 * Shows a web page in a WebView, with the title and address read from the launching intent's
 * extras. It turns on JavaScript, zoom controls and wide viewport, and hands page navigation and
 * downloads to WebAdViewClient and WebAdDownloadListener before loading the address. Title-bar
 * controls go back in the page history, reload the page, or close the screen.
 */
package com.pelsania.hanzi;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.argthdk.hanzizuibang.R;
import com.example.smalitest.HdkLogUtils;

public class WebAdActivity extends BaseActivity implements View.OnClickListener {
	String pageTitle = "";
	private WebView webView;
	private TextView backView;
	private TextView reloadView;
	private RelativeLayout titleBar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HdkLogUtils.printObjLogs("WebAdActivity", "onCreate---");
		this.setContentView(R.layout.web_layout);
		
		Bundle bundle = this.getIntent().getExtras();
		// Everything below depends on the extras. Without them no view is wired, the WebView is
		// not configured, and webView stays null.
		if (bundle != null) {
			pageTitle = bundle.getString("title");
			TextView titleTV = (TextView) this.findViewById(R.id.title_tv);
			titleTV.setText(pageTitle);
			String url = bundle.getString("url");
			webView =  (WebView) this.findViewById(R.id.web_webview);
			webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			WebSettings webSettings = webView.getSettings();
			// 启用JavaScript
			webSettings.setJavaScriptEnabled(true);
			//设置出现缩放工具
			webSettings.setBuiltInZoomControls(true);
			//自适应屏幕
			webSettings.setUseWideViewPort(true);
			
			//如果设置为true，WebView将允许JavaScript通过代码自动打开窗口。这适用于JavaScript的window.open()方法。默认值是false。
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

			webView.setWebViewClient(new WebAdViewClient(this));
			
			//下载监听
			webView.setDownloadListener(new WebAdDownloadListener(this));
			webView.loadUrl(url);
			
			backView =  (TextView) this.findViewById(R.id.back_web);
			backView.setOnClickListener(this);
			reloadView =  (TextView) this.findViewById(R.id.reload_web);
			reloadView.setOnClickListener(this);
			titleBar = (RelativeLayout)this.findViewById(R.id.title_view);
			titleBar.setOnClickListener(this);
		
		}
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_web:
			webView.goBack();
			break;
		case R.id.reload_web:
			webView.reload();
			break;
		case R.id.title_view: 
			this.finish();
			break;
		}
		// Clears the pressed look of both text controls after any click routed here.
		backView.setPressed(false);
		reloadView.setPressed(false);
	}
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Back with page history finishes the activity and consumes the key. Back without
	        // history, and every other key, goes to BaseActivity.
	        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
	        	finish();
	            return true;
	        }
	        return super.onKeyDown(keyCode, event);
	    }
}
