package com.evmeria.android.common.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSONObject as a map: nested objects become JsonMaps, arrays ArrayLists, JSON null is left out.
 */
public class JsonMap extends HashMap {

	public JsonMap(JSONObject jsonObject) {
		Iterator keys = jsonObject.keys();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			Object value = convert(jsonObject.opt(key));
			if (value != null) {
				put(key, value);
			}
		}
	}

	private static Object convert(Object value) {
		if (value instanceof JSONObject) {
			return new JsonMap((JSONObject) value);
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			ArrayList list = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				list.add(convert(array.opt(i)));
			}
			return list;
		}
		return value == JSONObject.NULL ? null : value;
	}

	/**
	 * Numbers and other values come back as their text; a missing key gives null.
	 */
	public String getString(String key) {
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	public boolean hasEntries() {
		return !isEmpty();
	}
}
