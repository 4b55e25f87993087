/*
 * Builds AppInfo records from PackageManager activity queries, using the application context from
 * MyApplication. findLauncherActivity returns the launcher entry of one package. queryActivities
 * returns every activity that matches an intent.
 */
package com.evmeria.android.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.evmeria.android.core.MyApplication;
import com.evmeria.android.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取Launcher界面显示的app信息
 */
public final class LauncherAppUtils {
    /**
     * Returns null when the package has no MAIN/LAUNCHER activity; when it has several, only the
     * first result is used.
     */
    public static AppInfo findLauncherActivity(String pkgName) {
        AppInfo appInfo = null;
        PackageManager pm = MyApplication.getContext().getPackageManager();
        Intent mainIntent = new Intent();
        mainIntent.setPackage(pkgName);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setAction(Intent.ACTION_MAIN);

        List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);
        if ((apps != null) && (apps.size() > 0)) {
            appInfo = new AppInfo();
            ResolveInfo ri = apps.get(0);
            appInfo.label = ri.loadLabel(pm);
            appInfo.activityName = ri.activityInfo.name;
            appInfo.packageName = ri.activityInfo.packageName;
            appInfo.setComponent(new ComponentName(ri.activityInfo.applicationInfo.packageName, ri.activityInfo.name));
            // Icon and version load last: on OutOfMemoryError or a lookup error they stay unset
            // while label and component are already filled, so the AppInfo returned can be
            // partial.
            try {
                appInfo.icon = ri.activityInfo.loadIcon(pm);
                appInfo.version = pm.getPackageInfo(pkgName, 0).versionName;
            } catch (OutOfMemoryError e) {
                System.gc();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appInfo;
    }

    /**
     * Returns null for a null intent and an empty list when nothing matches; icon loading here has
     * no guard, so its errors reach the caller, and version is never set.
     */
    public static ArrayList queryActivities(Intent intent) {
        ArrayList activities = null;
        if (intent == null) {
            return activities;
        }
        PackageManager pm = MyApplication.getContext().getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT);
        activities = new ArrayList();
        if ((infos != null) && (infos.size() > 0)) {
            for (ResolveInfo info : infos) {
                AppInfo appInfo = new AppInfo();
                appInfo.label = info.loadLabel(pm);
                appInfo.activityName = info.activityInfo.name;
                appInfo.packageName = info.activityInfo.packageName;
                appInfo.setComponent(new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name));
                appInfo.icon = info.activityInfo.loadIcon(pm);
                activities.add(appInfo);
            }
        }
        return activities;
    }
}
