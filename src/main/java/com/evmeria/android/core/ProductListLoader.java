/*
 * Fetches the product list for the appshare filter and stores it on MyApplication.productList when
 * the call succeeds.
 */
package com.evmeria.android.core;

import com.evmeria.android.utils.ApiClient;
import com.evmeria.android.utils.JsonCallback;
import com.evmeria.android.utils.RequestStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class ProductListLoader implements Runnable {
	final MyApplication app;

	ProductListLoader(MyApplication application) {
		app = application;
	}

	@SuppressWarnings("rawtypes")
	public final void run() {
		final JsonCallback callback = new JsonCallback();
		Map params = new HashMap();
		params.put("type", "android");
		params.put("filter", "appshare");
		// Counts as success only when the transport status is NORMAL and the parsed response
		// reports success.
		boolean succeeded = ApiClient.getInstance().requestAndParse("aps.getProductList", params, callback) == RequestStatus.NORMAL
				&& callback.isSuccess();
		if (succeeded) {
			if (callback.getData().get("products") != null) {
				ArrayList list = (ArrayList) callback.getData().get("products");
				// An empty or missing list leaves any previously loaded list in place.
				if (list != null && list.size() != 0){
					this.app.productList = list;
				}
			}
		}
	}
}
