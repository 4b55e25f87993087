/*
 * Holds app-wide static settings: mode flags, cache limits, storage paths under external storage
 * and two typefaces picked once when the class loads. The typefaces depend on the parsed release
 * string; when both parsed numbers reach the thresholds the system default is used, otherwise a
 * bundled font is loaded from assets.
 */
package com.pelsania.hanzi.common;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;

import com.evmeria.android.core.MyApplication;

/**
 * 全局配置常量
 *
 */
public final class AppConfig {
    public static boolean offlineMode = false;
    public static boolean debugMode = false;
    public static final String rootDir = Environment.getExternalStorageDirectory().getPath() + "/aps_hanzi/";

    public static boolean cacheEnabled = true;

    public static long cacheMaxSize = 20 * 1024 * 1024;

    public static final String cacheDir = rootDir + "cache/";

    public static final String dataDir = cacheDir + "data/";

    // Font
    public static final Typeface kaitiTypeface = getSdkMajorVersion() >= 4
        && getSdkMinorVersion() >= 3 ? android.graphics.Typeface.DEFAULT
        : Typeface.createFromAsset(MyApplication.getContext().getAssets(),
            "fonts/kaiti.ttf");

    /**
     * For release "4.4" major is 4 and minor 4, so DEFAULT is used; for "2.3.6" major is 2, so
     * heiti.ttf is loaded from assets.
     */
    public static final Typeface heitiTypeface = getSdkMajorVersion() >= 4
        && getSdkMinorVersion() >= 3 ? android.graphics.Typeface.DEFAULT
        : Typeface.createFromAsset(MyApplication.getContext().getAssets(),
            "fonts/heiti.ttf");

    /**
     * 获取系统大版本号，解析失败时为5
     */
    private static int getSdkMajorVersion() {
        int sdkVersion = 5;
        try {
            String sdkStr = Build.VERSION.RELEASE;
            // Reads only the first character, so "4.4" gives 4; an empty string throws and 5
            // stays.
            sdkVersion = Integer.parseInt(sdkStr.substring(0, 1));
        } catch (Exception e) {

        }
        return sdkVersion;
    }

    /**
     * 获取系统小版本号，解析失败时为4
     */
    private static int getSdkMinorVersion() {
        int sdkVersion = 4;
        try {
            String sdkStr = Build.VERSION.RELEASE;
            // Reads the third character, so "4.3" gives 3; a string shorter than three characters
            // keeps 4.
            sdkVersion = Integer.parseInt(sdkStr.substring(2, 3));
        } catch (Exception e) {

        }
        return sdkVersion;
    }

}
