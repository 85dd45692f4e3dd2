/*
 * Listens for DownloadManager's completion broadcasts. When the finished download is the one
 * recorded in APK_DOWNLOAD_ID, it opens the system package installer on the downloaded file.
 */
package cn.com.pelrara.parksmanager.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 新版本APK下载完成后打开安装界面
 */
public class DownloadComplete extends BroadcastReceiver {
    /**
     * Id of the APK download, set by the screens that enqueue it. Other downloads are ignored.
     */
    public static long APK_DOWNLOAD_ID = -1L;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        // The explicit -1 test matters while APK_DOWNLOAD_ID is still -1: otherwise an intent
        // without the id extra would match it.
        if (id == -1L || id != APK_DOWNLOAD_ID) {
            return;
        }
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // null when the download failed
        Uri uri = dm.getUriForDownloadedFile(id);
        if (uri != null) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            // A receiver's context is not an activity, so NEW_TASK is required; the read grant
            // lets the installer open the content URI.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(install);
        }
    }
}
