/*
 * Holds a parsed JSON reply, either as a JsonMap for an object or as a list for an array,
 * converting nested arrays to lists and nested objects to JsonMap at every depth. hasData is true
 * when either one holds at least one entry.
 */
package com.evmeria.android.common.net;

import com.evmeria.android.common.data.JsonMap;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Json数据
 *
 */
public final class JsonApiResponse implements ApiResponse {
    private List arrays;
    private JsonMap object;

    /**
     * Recurses into nested arrays; other values, such as strings, numbers or JSONObject.NULL, are
     * added just as opt returns them.
     */
    private List parseArray(JSONArray jarray) {
        List list = new ArrayList();
        int size = jarray.length();
        for (int i = 0; i < size; i++) {
            if (jarray.optJSONArray(i) != null) {
                list.add(parseArray(jarray.optJSONArray(i)));
            } else if (jarray.optJSONObject(i) != null) {
                list.add(new JsonMap(jarray.optJSONObject(i)));
            } else {
                list.add(jarray.opt(i));
            }
        }
        return list;
    }

    @Override
    public JsonMap getObject() {
        return object;
    }

    @Override
    public void setArray(JSONArray jarray) {
        // Each call replaces the previous list; for example, [[1],{"a":2}] becomes a list holding
        // the list [1] and a JsonMap.
        arrays = new ArrayList();
        int size = jarray.length();
        for (int i = 0; i < size; i++) {
            if (jarray.optJSONArray(i) != null) {
                arrays.add(parseArray(jarray.optJSONArray(i)));
            } else if (jarray.optJSONObject(i) != null) {
                arrays.add(new JsonMap(jarray.optJSONObject(i)));
            } else {
                arrays.add(jarray.opt(i));
            }
        }
    }

    @Override
    public void setObject(JSONObject jobject) {
        object = new JsonMap(jobject);
    }

    @Override
    public boolean hasData() {
        return ((object != null) && object.hasEntries()) ||
                ((arrays != null) && (arrays.size() > 0));
    }

}
