package com.evmeria.android.common.net;

import com.evmeria.android.common.data.JsonMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络请求返回结果接口
 */
public interface ApiResponse {

    /**
     * 获取JsonMap格式的对象
     *
     * @return JsonMap
     */
    JsonMap getObject();

    /**
     * 设置JSONArray数据
     */
    void setArray(JSONArray jarray);

    /**
     * 设置JSONObject数据
     */
    void setObject(JSONObject jobject);

    /**
     * 判断当前数据是否有效
     */
    boolean hasData();
}
