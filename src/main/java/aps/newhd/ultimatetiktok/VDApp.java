/*
 * Application that publishes itself through the static instance field in onCreate and builds an
 * explicit Intent for the DownloadManager component, which getDownloadIntent returns.
 */
package aps.newhd.ultimatetiktok;

import android.app.Application;
import android.content.Intent;

import aps.newhd.ultimatetiktok.download_feature.DownloadManager;

public class VDApp extends Application{

    /**
     * Null until onCreate runs.
     */
    public static VDApp instance;

    public Intent downloadIntent;

    public Intent getDownloadIntent() {
        return downloadIntent;
    }

    public void registerCallback(MainActivity.ActivityCallback cb) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        downloadIntent = new Intent(getApplicationContext(), DownloadManager.class);
    }

}
