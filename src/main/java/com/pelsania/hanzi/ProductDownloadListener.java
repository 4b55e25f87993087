/*
 * Opens a product page when a dialog button is clicked. The address comes from the
 * "prd_download_url" preference, or a built-in default when that preference is unset. It asks the
 * package manager which activities can view that address and takes the first match. It then starts
 * that package's launch intent, pointed at the matched activity, with a VIEW action and the
 * address as data. If nothing resolves, the click does nothing, and any exception along the way is
 * printed and swallowed.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

final class ProductDownloadListener implements DialogInterface.OnClickListener{
	final BaseActivity activity;
	private final SharedPreferences preferences;
	
	ProductDownloadListener(BaseActivity activity, SharedPreferences preferences) {
		super();
		this.activity = activity;
		this.preferences = preferences;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String url = preferences.getString("prd_download_url", "http://www.products.example/product.html");
	
		try {
			PackageManager pm = activity.getPackageManager();
			List<ResolveInfo> list = pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri
					.parse(url)), 0);
			if(list == null || list.size() == 0)
				return;
			// Only the first resolved activity is used. The order of that list decides which app
			// opens the page.
			String pkg = list.get(0).activityInfo.packageName;
			String cls = list.get(0).activityInfo.name;

			Intent intent = pm.getLaunchIntentForPackage(pkg);
			intent.setClassName(pkg, cls);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			activity.startActivity(intent);
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
			
	}
}
