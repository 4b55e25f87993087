package com.evmeria.android.utils;

import com.evmeria.android.common.data.JsonMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the reply of a request: an object reply as a JsonMap, an array reply under "list".
 */
public class JsonCallback
{
	private JsonMap data = new JsonMap(new JSONObject());

	public void handleObject(JSONObject jsonObject)
	{
		data = new JsonMap(jsonObject);
	}

	public void handleArray(JSONArray jsonArray)
	{
		JSONObject wrapper = new JSONObject();
		try
		{
			wrapper.put("list", jsonArray);
		}
		catch (org.json.JSONException e)
		{
		}
		data = new JsonMap(wrapper);
	}

	public JsonMap getData()
	{
		return data;
	}

	/** The server's retcode 0 means success. */
	public boolean isSuccess()
	{
		return "0".equals(data.getString("retcode"));
	}
}
