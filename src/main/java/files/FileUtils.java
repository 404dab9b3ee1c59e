package files;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;

import java.io.File;

/**
 * Downloads through OkDownload into the app's own storage, and hands a downloaded apk to the
 * system installer through the UpdateFileProvider.
 */
public class FileUtils {

    /** The manifest's authority of com.lorvevia.ddtx.util.UpdateFileProvider. */
    public static final String UPDATE_PROVIDER_AUTHORITY = "com.lorvevia.ddtx.updatefileprovider";

    /** Progress callbacks come at most this often. */
    public static final int PROGRESS_INTERVAL_MS = 300;

    /**
     * A task that downloads url to the file name in the folder dir of the app's external files
     * (its internal files when there is no external storage). Nothing starts until it is enqueued.
     */
    public static DownloadTask createDownloadTask(String url, String dir, String name) {
        Context context = OkDownload.with().context();
        File parent = context.getExternalFilesDir(dir);
        if (parent == null) {
            parent = new File(context.getFilesDir(), dir);
        }
        if (!parent.exists()) {
            parent.mkdirs();
        }
        return new DownloadTask.Builder(url, parent)
                .setFilename(name)
                .setMinIntervalMillisCallbackProcess(PROGRESS_INTERVAL_MS)
                .build();
    }

    /** Whole percent of cur in total; 0 while the total is unknown. */
    public static int getPercent(long total, long cur) {
        if (total <= 0) {
            return 0;
        }
        return (int) (cur * 100 / total);
    }

    /** Opens the system installer on the apk at path. */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, UPDATE_PROVIDER_AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
