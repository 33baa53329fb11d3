/*
 * Creates a BrowserPage for each URL, passes it with main_content to a transaction on s, and keeps
 * every page it made in pages, newest last; LifecycleHelper holds the MainActivity once attach has
 * run.
 */
package core.ui.main.browser;

import android.app.Activity;
import android.os.Bundle;

import aps.newhd.ultimatetiktok.MainActivity;
import aps.newhd.ultimatetiktok.R;

import b.k.a.h;

import java.util.ArrayList;
import java.util.List;

public class BrowserManager extends h {

    public final List<BrowserPage> pages = new ArrayList<>();
    public final LifecycleHelper lifecycleHelper = new LifecycleHelper();

    /**
     * Returns null until attach has been called.
     */
    public MainActivity getMainActivity() { return lifecycleHelper.activity; }

    public void loadUrl(String url) {
        BrowserPage page = new BrowserPage();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        page.setArguments(arguments);
        s.a().a(R.id.main_content, page, null, 1).a();
        pages.add(page);
    }

    public static class LifecycleHelper {
        MainActivity activity;

        /**
         * The cast throws ClassCastException for any activity that is not a MainActivity.
         */
        public void attach(Activity activity) { this.activity = (MainActivity) activity; }
    }
}
