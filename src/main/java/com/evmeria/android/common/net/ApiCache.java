package com.evmeria.android.common.net;

import java.io.File;
import java.util.Map;

/**
 * 网络缓存接口
 */
public interface ApiCache {
    /**
     * 是否启用API缓存
     */
    boolean isEnabled();

    /**
     * 获取指定API的缓存数据
     *
     * @param method 请求方法
     * @param params 参数表
     * @return 缓存文件
     */
    File getFile(String method, Map params);

    /**
     * 以指定的参数存放API的缓存数据
     *
     * @param data   缓存数据
     * @param params 参数表
     */
    boolean store(String data, Map params);
}
