/*
 * Handles push messages delivered as alias callbacks by parsing a "key=value;" string and acting
 * on its target key. "local_webview" opens MenuActivity with the whole map attached, "browser"
 * opens the url in an external viewer, and "download" starts UpdateApkService to save the url
 * under the download folder of external storage. Blank messages, messages with no pairs and any
 * other target do nothing.
 */
package com.pelsania.hanzi.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.evmeria.android.common.push.AliasCallback;
import com.evmeria.android.core.MyApplication;
import com.evmeria.android.utils.StorageUtils;
import com.evmeria.android.utils.UpdateApkService;
import com.pelsania.hanzi.MenuActivity;

import java.util.HashMap;

public final class PushReceiver implements AliasCallback {
    private static HashMap parseParams(String message) {
        // 获取对象
        HashMap params = new HashMap();
        // 得到参数对
        // 格式：id=1001;id=1001;
        String[] pairs = message.split(";");
        // 将参数对放置到map集合
        for (String param : pairs) {
            // Splits at the first '=' only, so "url=a?b=c" gives key url and value "a?b=c"; pieces
            // without '=' are skipped and a repeated key keeps its last value.
            String[] keyValue = param.split("=", 2);
            if (keyValue != null && keyValue.length == 2) {
                params.put(keyValue[0], keyValue[1]);
            }
        }

        // 返回
        return params;
    }

    @Override
    public final void onAliasAdded(Context context, String message) {
        Log.e("PushReciver", "PushReciver:" + message);
        System.out.println("================PushReciver==========" + message);
        // 判断是否有信息
        if (message == null || "".equals(message.trim()))

        {
            return;
        }

        // 解析为对象
        HashMap params = parseParams(message.trim());

        // 没有值
        if (params == null || params.size() == 0) {
            return;
        }

        // A missing target gives null, which matches none of the branches below.
        String target = (String) params.get("target");
        // 判断本地显示
        if ("local_webview".equals(target)) {

            // 设置行为
            Intent mainIntent = new Intent(Intent.ACTION_MAIN);
            // 设置意图目标
            mainIntent.setComponent(new ComponentName(context
                    .getPackageName(), MenuActivity.class.getName()));
            // NEW_TASK lets the start work from a non-Activity context such as a receiver or
            // service.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 创建数据对象
            Bundle bundle = new Bundle();
            // HashMap is Serializable, so the whole map goes in under the key "pramas_push".
            bundle.putSerializable("pramas_push", params);
            mainIntent.putExtras(bundle);
            context.startActivity(mainIntent);

        } else if ("browser".equals(target) && params.get("url") != null) {
            // 调用外部浏览器
            String url = (String) params.get("url");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else if ("download".equals(target)) {

            // 启动下载服务
            String url = (String) params.get("url");
            String title = (String) params.get("title");

            try {
                // Without mounted external storage only a toast is shown, since the target path
                // lies on it.
                if (!StorageUtils.isExternalStorageMounted()) {
                    MyApplication.showToast("请先装载存储卡");
                } else {
                    // 下载
                    String fileName = url.substring(
                            url.lastIndexOf("/") + 1, url.length());
                    // The file name is the text after the last '/'; for "a/b/app.apk" it is
                    // "app.apk", and a url without '/' is used whole.
                    Intent serviceIntent = new Intent(context,
                            UpdateApkService.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("url_apk", url);
                    bundle.putString("filepath",
                                Environment.getExternalStorageDirectory().getPath()
                            + "/download/" + fileName);
                    serviceIntent.putExtras(bundle);
                    context.startService(serviceIntent);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
}
