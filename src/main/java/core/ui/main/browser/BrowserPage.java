/*
 * Builds a JavaScript-enabled WebView that loads the url argument and records each finished page
 * in the history database before refreshing the activity's list. A page download is held in
 * pendingDownload while the activity, with this page as permission delegate, asks for storage; a
 * granted answer starts the app's download service with the link as its data.
 */
package core.ui.main.browser;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import aps.newhd.ultimatetiktok.MainActivity;
import aps.newhd.ultimatetiktok.VDApp;

import b.h.a.b_2;
import b.k.a.h;

/** A page: a WebView that records each visit and starts its downloads. */
public class BrowserPage extends h implements b_2.a_2 {

    /**
     * Holds only the latest request: a second download before the answer replaces the first link.
     */
    private String pendingDownload;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(g());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                MainActivity activity = (MainActivity) g();
                MainActivity.getHistoryDatabase(activity).addVisitedPage(view.getTitle(), url);
                activity.refreshHistory();
            }
        });
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, length) -> download(url));
        // Needs the url argument that BrowserManager.loadUrl sets; a page with no arguments would
        // throw NullPointerException here.
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }

    /** Asks the activity for storage; Android answers at once when it is granted. */
    private void download(String url) {
        MainActivity activity = (MainActivity) g();
        pendingDownload = url;
        activity.setPermissionDelegate(this);
        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, given when the request is interrupted, is treated as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            g().startService(VDApp.instance.getDownloadIntent().setData(Uri.parse(pendingDownload)));
        }
    }
}
