/*
 * Shows the about_us layout; its only handler is the back button, which finishes the activity and
 * so returns to whichever screen started it.
 */
package com.pelsania.hanzi;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.argthdk.hanzizuibang.R;

public class AboutUsActivity extends BaseActivity implements OnClickListener {

	public void onClick(View v) {
		if (v.getId() == R.id.more_back_btn) {
			this.finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.about_us);
		this.findViewById(R.id.more_back_btn).setOnClickListener(this);
	}
}
