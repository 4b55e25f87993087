package com.evmeria.android.utils;

import com.evmeria.android.common.data.JsonMap;

import org.json.JSONArray;
import org.json.JSONObject;

public interface JsonCallback
{

	public void handleObject(JSONObject jsonObject);

	public void handleArray(JSONArray jsonArray);

	public JsonMap getData();
}
