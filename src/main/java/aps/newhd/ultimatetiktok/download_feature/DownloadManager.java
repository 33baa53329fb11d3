/*
 * Downloads the link carried as the intent's data into the shared Downloads folder on the
 * service's worker thread, naming the file from the URL and response headers; failures are only
 * logged.
 */
package aps.newhd.ultimatetiktok.download_feature;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Saves the intent's link in the public Downloads folder. */
public class DownloadManager extends IntentService {

    public DownloadManager() { super("DownloadManager"); }

    @Override
    protected void onHandleIntent(Intent intent) {
        String link = intent.getDataString();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
            // The folder and file are touched only after the response stream opens, so a failed
            // request, such as a 404 that makes getInputStream throw, leaves no empty file behind.
            try (InputStream in = connection.getInputStream()) {
                File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                folder.mkdirs();
                String name = URLUtil.guessFileName(link, connection.getHeaderField("Content-Disposition"),
                        connection.getContentType());
                // An existing file with the guessed name is overwritten; each read takes up to
                // 8192 bytes and only the n bytes actually read are written.
                try (OutputStream out = new FileOutputStream(new File(folder, name))) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            Log.w("DownloadManager", "Download failed: " + link, e);
        }
    }
}
