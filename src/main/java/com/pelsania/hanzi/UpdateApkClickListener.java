/*
 * Dialog button that starts UpdateApkService to fetch an APK, passing the title, the URL and a
 * target path under the external storage download folder. That path is built from the supplied
 * file name and checked to stay inside the folder before the service starts.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.evmeria.android.utils.UpdateApkService;

import java.io.File;
import java.io.IOException;

final class UpdateApkClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    private final String title;
    private final String apkUrl;
    private final String fileName;

    UpdateApkClickListener(BaseActivity activity, String title, String apkUrl, String fileName) {
        this.activity = activity;
        this.title = title;
        this.apkUrl = apkUrl;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        try {
            Intent intent = new Intent(activity, UpdateApkService.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url_apk", apkUrl);
            String storagePath = Environment.getExternalStorageDirectory().getPath();
            String filePath = storagePath + "/download/" + fileName;
            checkInsideFolder(new File(storagePath, "download"), new File(filePath));
            bundle.putString("filepath", filePath);
            System.out.println("filename:" + fileName);
            intent.putExtras(bundle);
            activity.startService(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the check; a
     * name such as "../x.apk" resolves outside the download folder and throws.
     */
    private static void checkInsideFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath();
        // The trailing separator stops a sibling such as ".../download2/x.apk" from passing as a
        // prefix of ".../download".
        if (!folderPath.endsWith(File.separator)) {
            folderPath = folderPath + File.separator;
        }
        if (!file.getCanonicalPath().startsWith(folderPath)) {
            throw new IOException("File name leaves the download folder: " + file.getPath());
        }
    }
}
