/*
 * Runs the app's main screen: a search bar that opens a typed address or builds a search URL, a
 * browser fragment kept under the tag "BM", a bottom navigation bar, a list of visited pages read
 * from a history database, and banner plus native ads. onCreate wires the views and listeners,
 * starts ad loading and reads the history, and onStart then passes any launch URI to the browser
 * fragment once. Two flags, browsing and settingsShown, record which view is over the home screen
 * and choose what the back key does; clearBackStack resets both. Static helpers at the end let the
 * separate listener classes read and change this activity's fields.
 */
package aps.newhd.ultimatetiktok;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.a.m;
import b.k.a.B;
import b.k.a.u;

import core.ui.main.BannerAdListener;
import core.ui.main.ExitCancelListener;
import core.ui.main.ExitConfirmListener;
import core.ui.main.HistoryItemClickListener;
import core.ui.main.HistoryMenuClickListener;
import core.ui.main.NativeAdListener;
import core.ui.main.NativeAdLoadedListener;
import core.ui.main.NavigationListener;
import core.ui.main.SearchWatcher;
import core.ui.main.SettingsFragment;
import core.ui.main.browser.BrowserManager;
import core.ui.main.browser.BrowserPage;
import core.ui.main.downloads.list.DownloadsFragment;
import core.ui.main.history.HistoryDatabase;
import core.ui.main.history.VisitedPage;
import core.ui.main.rating.NoThanksListener;
import core.ui.main.rating.RateClickListener;
import core.ui.main.rating.RemindLaterListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import d.b.b.a.a.b.j;
import d.b.b.a.a.d_2;
import d.b.b.a.e.a.Ce;
import d.b.b.a.e.a.Ka;
import d.b.b.a.e.a.Kd;
import d.b.b.a.e.a.Rd;
import d.b.b.a.e.a.ga;
import d.b.b.a.e.a.na;
import d.b.b.a.e.a.nd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainActivity extends m implements View.OnClickListener, EditText.OnEditorActionListener {

    /**
     * Every permission result is forwarded here, so it has to be set through setPermissionDelegate
     * before any permission request returns.
     */
    public b.h.a.b_2.a_2 permissionDelegate;
    /**
     * Data URI of the launching intent; onStart loads it in the browser fragment and then sets it
     * to null.
     */
    public Uri launchUri;

    public BrowserManager browserManager;
    /**
     * Result of g() cached in onCreate; the settings and downloads transactions are built from it.
     */
    public b.k.a.m fragmentManager;

    public AdView adView;
    /**
     * Latest native ad, stored and read by listener classes through setNativeAd and getNativeAd.
     */
    public j nativeAd;

    public EditText searchBar;
    public ImageView searchCancelButton;

    /**
     * True while the settings fragment is shown; set by the settings button and cleared only by
     * clearBackStack.
     */
    public boolean settingsShown = false;
    /**
     * Set by openDownloads and openTikTokHome and cleared only by clearBackStack; while true, back
     * returns to the home screen instead of asking to exit.
     */
    public boolean browsing = false;

    public HistoryDatabase historyDatabase;
    /**
     * In-memory copy of the visited pages that the adapter reads by position; any change must be
     * followed by an adapter notification and updateHistoryVisibility, as the delete button and
     * refreshHistory do.
     */
    public List<VisitedPage> history;
    public RecyclerView historyList;

    public BottomNavigationView bottomNav;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these two calls stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // The AdMob app id from resources is passed to the ads setup before any banner or native
        // request is made.
        String appId = getString(R.string.app_admob_app_id);
        Ce.a().a(this, appId, null, null);
        adView = findViewById(R.id.adView);
        d_2 adRequest = new d_2.a_2().a();
        // The banner gets one request here; BannerAdListener receives its later events.
        adView.a(adRequest);
        adView.setAdListener(new BannerAdListener(this));
        String nativeAdId = getResources().getString(R.string.app_ad_native_id);
        // Native ad loader, built step by step
        d.b.b.a.b.b.j.a(this, "context cannot be null");
        // The native ad loader is assembled in steps: the builder gets the native ad unit id, then
        // the loaded listener and the ad listener. A RemoteException at any step is logged and the
        // remaining steps still run.
        Rd loaderBuilder = Kd.a.c.a(this, nativeAdId, new Ka());
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
        try {
            loaderBuilder.a(new na(loadedListener));
        } catch (RemoteException e) {
            d.b.b.a.b.b.j.b("Failed to add google native ad listener", e);
        }
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        try {
            loaderBuilder.b(new nd(nativeAdListener));
        } catch (RemoteException e) {
            d.b.b.a.b.b.j.b("Failed to set AdListener.", e);
        }
        d.b.b.a.a.c_2 adLoader;
        try {
            adLoader = new d.b.b.a.a.c_2(this, loaderBuilder.g());
        } catch (RemoteException e) {
            d.b.b.a.b.b.j.a("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // One native ad request per onCreate; NativeAdLoadedListener receives the ad once it
        // arrives.
        adLoader.a(new d_2.a_2().a());
        launchUri = getIntent().getData();
        fragmentManager = g();
        // Reuses a BrowserManager already registered under the tag "BM", so a recreated activity
        // does not add a second one.
        browserManager = (BrowserManager) g().a("BM");
        if (browserManager == null) {
            B transaction = fragmentManager.a();
            browserManager = new BrowserManager();
            // Added with container id 0, so the fragment is not placed in any view container of
            // this layout.
            transaction.a(0, browserManager, "BM", 1);
            transaction.a();
        }
        bottomNav = findViewById(R.id.nav_view);
        bottomNav.setOnNavigationItemSelectedListener(navigationListener);
        // A null tint list lets the navigation icons keep their own colors.
        bottomNav.setItemIconTintList(null);
        searchCancelButton = findViewById(R.id.btn_search_cancel);
        searchCancelButton.setOnClickListener(this);
        searchBar = findViewById(R.id.et_search_bar);
        SearchWatcher searchWatcher = new SearchWatcher(this);
        searchBar.addTextChangedListener(searchWatcher);
        searchBar.setOnEditorActionListener(this);
        ImageView homeButton = findViewById(R.id.btn_home);
        homeButton.setOnClickListener(this);
        ImageView settingsButton = findViewById(R.id.btn_settings);
        settingsButton.setOnClickListener(this);
        ImageView deleteHistory = findViewById(R.id.btn_delete_history);
        deleteHistory.setOnClickListener(this);
        historyList = findViewById(R.id.rvHistoryList);
        // The adapter reads history only when it counts or binds rows, so assigning history two
        // lines below is in time for the first layout pass.
        historyList.setAdapter(new HistoryAdapter());
        historyDatabase = new HistoryDatabase(this);
        history = historyDatabase.getVisitedPages();
        // Picks between the empty placeholder and the list according to the loaded history.
        updateHistoryVisibility();
    }

    /**
     * Finds each asset view in the native ad layout and registers it on the ad view, then fills it
     * from the ad. A null text asset makes its view INVISIBLE, which keeps its layout space, while
     * a missing icon uses GONE and frees it. setNativeAd is called last, after every asset view is
     * registered and filled.
     */
    public final void populateNativeAdView(j ad, UnifiedNativeAdView view) {
        view.setMediaView(view.findViewById(R.id.ad_media));
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setBodyView(view.findViewById(R.id.ad_body));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        view.setIconView(view.findViewById(R.id.ad_app_icon));
        view.setPriceView(view.findViewById(R.id.ad_price));
        view.setStarRatingView(view.findViewById(R.id.ad_stars));
        view.setStoreView(view.findViewById(R.id.ad_store));
        view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));
        ((TextView) view.getHeadlineView()).setText(ad.e());
        if (ad.c() == null) {
            view.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            view.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) view.getBodyView()).setText(ad.c());
        }
        if (ad.d() == null) {
            view.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            view.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) view.getCallToActionView()).setText(ad.d());
        }
        ga adImpl = (ga) ad;
        if (adImpl.c == null) {
            view.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) view.getIconView()).setImageDrawable(adImpl.c.b);
            view.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.f() == null) {
            view.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            view.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) view.getPriceView()).setText(ad.f());
        }
        if (ad.h() == null) {
            view.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            view.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) view.getStoreView()).setText(ad.h());
        }
        if (ad.g() == null) {
            view.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) view.getStarRatingView()).setRating(ad.g().floatValue());
            view.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (ad.b() == null) {
            view.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) view.getAdvertiserView()).setText(ad.b());
            view.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        view.setNativeAd(ad);
    }

    /**
     * Shows the most recently added page, the last one in the list; that page's view can still be
     * null, so it is checked. With no pages, a null callback is registered with the application
     * instead.
     */
    public void showLastPage() {
        if (browserManager.pages.size() > 0) {
            List<BrowserPage> pages = browserManager.pages;
            View pageView = pages.get(pages.size() - 1).H;
            if (pageView != null) {
                pageView.setVisibility(View.VISIBLE);
            }
        } else {
            browserManager.getMainActivity().registerCallback(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        g.a();
        // Same bookkeeping FragmentActivity does for requests started by a fragment
        int index = (requestCode >> 16) & 0xffff;
        if (index != 0) {
            index--;
            String who = p.a(index);
            p.c(index);
            // An unknown index or a missing fragment is only logged; the result still goes on to
            // permissionDelegate in every case.
            if (who == null) {
                Log.w("FragmentActivity", "Activity result delivered for unknown Fragment.");
            } else if (g.a(who) == null) {
                Log.w("FragmentActivity", "Activity result no fragment exists for who: " + who);
            }
        }
        permissionDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The launch URI is loaded on the first onStart only: it is cleared once loaded.
        if (launchUri != null) {
            String url = launchUri.toString();
            browserManager.loadUrl(url);
            launchUri = null;
        }
        // Attaches the browser fragment's lifecycle helper on every start, after any launch URL
        // has been handed over.
        browserManager.lifecycleHelper.attach(browserManager.g());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back closes settings first, then the browsing or downloads view, which also runs the
        // rating prompt, and only asks to exit when neither flag is set.
        if (settingsShown) {
            clearBackStack();
        } else if (browsing) {
            // Back out of browsing selects home in the navigation bar and empties the search bar
            // before the back stack is cleared.
            bottomNav.setSelectedItemId(R.id.navigation_home);
            searchBar.setText("");
            clearBackStack();
            // Once "dontshowagain" is true, the prompt never shows again.
            SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
            if (!prefs.getBoolean("dontshowagain", false)) {
                SharedPreferences.Editor editor = prefs.edit();
                // Increment launch counter
                long launch_count = prefs.getLong("launch_count", 0) + 1;
                editor.putLong("launch_count", launch_count);
                // Get date of first launch
                long date_firstLaunch = prefs.getLong("date_firstlaunch", 0L);
                // A stored 0 means no first date yet, so the current time is saved once and kept
                // after that.
                if (date_firstLaunch == 0L) {
                    date_firstLaunch = System.currentTimeMillis();
                    editor.putLong("date_firstlaunch", date_firstLaunch);
                }

                //Show the rate dialog
                Dialog rateDialog = new Dialog(this);
                rateDialog.setTitle("Rate " + getResources().getString(R.string.app_name));
                LinearLayout ll = new LinearLayout(this);
                ll.setOrientation(LinearLayout.VERTICAL);
                TextView tv = new TextView(this);
                tv.setText("If you enjoy using " + getResources().getString(R.string.app_name) + ", please take a moment to rate it.");
                tv.setWidth(200);
                tv.setHeight(240);
                tv.setPadding(50, 20, 50, 20);
                ll.addView(tv);
                Button rateButton = new Button(this);
                rateButton.setText("Rate " + getResources().getString(R.string.app_name));
                rateButton.setOnClickListener(new RateClickListener(this, rateDialog));
                ll.addView(rateButton);
                Button laterButton = new Button(this);
                laterButton.setText("Remind me later");
                laterButton.setOnClickListener(new RemindLaterListener(rateDialog));
                ll.addView(laterButton);
                Button noThanksButton = new Button(this);
                noThanksButton.setText("No, thanks");
                noThanksButton.setOnClickListener(new NoThanksListener(editor, rateDialog));
                ll.addView(noThanksButton);
                rateDialog.setContentView(ll);
                // Shown from the 7th time on, once 3 days have passed since the first.
                if (launch_count >= 7 && System.currentTimeMillis() >= date_firstLaunch + 3 * DateUtils.DAY_IN_MILLIS) {
                    // Example: with the first date at time T, a count of 8 at T plus 2 days stays
                    // hidden, while a count of 8 at T plus 3 days (259,200,000 ms later) shows the
                    // dialog.
                    rateDialog.show();
                }
                // This commit writes the incremented count and the first date synchronously.
                editor.commit();
            }
            // End app rater
        } else {
            // Only reached on the home screen with no overlay; the two listeners decide whether
            // the app closes.
            new AlertDialog.Builder(this)
                    .setMessage("Are you sure you want to exit?")
                    .setPositiveButton("YES", new ExitConfirmListener(this))
                    .setNegativeButton("NO", new ExitCancelListener(this))
                    .create()
                    .show();
        }
    }

    /**
     * Repeats the call on fm while the counter is below the back stack's current size, read afresh
     * on each pass and taken as 0 when the list is null. It then resets both flags and shows the
     * bottom bar again, so the back key's next choice starts from the home screen.
     */
    public final void clearBackStack() {
        u fm = g();
        int i = 0;
        while (true) {
            ArrayList<b.k.a.a_2> backStack = fm.k_2;
            if (i >= (backStack != null ? backStack.size() : 0)) {
                break;
            }
            fm.a(fm.new f(null, -1, 0), false);
            i++;
        }
        browsing = false;
        settingsShown = false;
        bottomNav.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_home:
                searchBar.getText().clear();
                if (browserManager.pages.size() > 0) {
                    // Each page is removed in its own transaction through the browser fragment's
                    // manager; iterator.remove keeps the loop from failing with a
                    // ConcurrentModificationException while the list shrinks.
                    for (Iterator<BrowserPage> iterator = browserManager.pages.iterator(); iterator.hasNext(); ) {
                        BrowserPage page = iterator.next();
                        B transaction = browserManager.s.a();
                        transaction.a(page);
                        transaction.a();
                        iterator.remove();
                    }
                }
                browserManager.getMainActivity().registerCallback(null);
                break;
            case R.id.btn_settings:
                SettingsFragment fragment = new SettingsFragment();
                // The settings fragment goes on the back stack under the name "Settings"; the
                // bottom bar is hidden and settingsShown lets onBackPressed route back through
                // clearBackStack.
                B transaction = fragmentManager.a();
                transaction.a(R.id.main_content, fragment);
                transaction.a("Settings");
                transaction.a();
                bottomNav.setVisibility(View.GONE);
                settingsShown = true;
                break;
            case R.id.btn_search_cancel:
                searchBar.getText().clear();
                break;
            case R.id.btn_delete_history:
                // Deletes every stored row, then empties the in-memory list before notifying the
                // adapter, so the adapter already sees a count of 0.
                historyDatabase.database.execSQL("DELETE FROM visited_pages");
                history.clear();
                historyList.getAdapter().a.a();
                updateHistoryVisibility();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            String url = searchBar.getText().toString();
            // Text that matches the URL pattern is opened as an address. Anything else becomes a
            // search query, URL-encoded.
            if (Patterns.WEB_URL.matcher(url).matches()) {
                if (!url.startsWith("http")) {
                    url = "http://" + url;
                }
            } else {
                url = "https://google.com/search?q=" + Uri.encode(url);
            }
            getBrowserManager().loadUrl(url);
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }

    /**
     * Exactly one of the empty placeholder and the history list is VISIBLE; the other stays
     * INVISIBLE and keeps its space.
     */
    public final void updateHistoryVisibility() {
        if (history.isEmpty()) {
            findViewById(R.id.llNoHistory).setVisibility(View.VISIBLE);
            findViewById(R.id.llShowHistory).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.llNoHistory).setVisibility(View.INVISIBLE);
            findViewById(R.id.llShowHistory).setVisibility(View.VISIBLE);
        }
    }

    public BottomNavigationView.b_2 navigationListener = new NavigationListener(this);

    /**
     * The downloads fragment goes on the back stack under the name "Downloads"; browsing makes the
     * next back press return home.
     */
    public final void openDownloads() {
        browsing = true;
        DownloadsFragment fragment = new DownloadsFragment();
        B transaction = fragmentManager.a();
        transaction.a(R.id.main_content, fragment);
        transaction.a("Downloads");
        transaction.a();
    }

    public final void openTikTokHome() {
        browsing = true;
        final String tiktokHomeURL = "https://www.tiktok.com/foryou?lang=en";
        // Putting the URL into the search bar also runs the SearchWatcher attached in onCreate.
        searchBar.setText(tiktokHomeURL);
        getBrowserManager().loadUrl(tiktokHomeURL);
    }

    public void refreshHistory() {
        // Opens a new HistoryDatabase on each call, reloads the list from it, then notifies the
        // adapter and updates the placeholder.
        historyDatabase = new HistoryDatabase(this);
        history = historyDatabase.getVisitedPages();
        historyList.getAdapter().a.a();
        updateHistoryVisibility();
    }

    /**
     * Shows the activity's history list; the row count and each row's title and link come straight
     * from the history field, so that field must be non-null by the first layout.
     */
    public class HistoryAdapter extends RecyclerView.a_2<HistoryAdapter.HistoryViewHolder> {
        HistoryAdapter() {
        }

        @Override
        public HistoryViewHolder b(ViewGroup parent, int viewType) {
            View historyItem = LayoutInflater.from(getApplicationContext()).inflate(R.layout.history_item, parent, false);
            return new HistoryViewHolder(historyItem);
        }

        @Override
        public void b(HistoryViewHolder holder, int position) {
            VisitedPage historyEvent = history.get(position);
            holder.titleView.setText(historyEvent.title);
            holder.subtitleView.setText(historyEvent.link);
        }

        @Override
        public int a() {
            return history.size();
        }

        public class HistoryViewHolder extends RecyclerView.x {
            public TextView titleView;
            public TextView subtitleView;

            /**
             * Each row gets a click listener for the row and one for its menu button, each given
             * this holder and the owning adapter.
             */
            public HistoryViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.row_history_title);
                subtitleView = itemView.findViewById(R.id.row_history_subtitle);
                itemView.setOnClickListener(new HistoryItemClickListener(this, HistoryAdapter.this));
                itemView.findViewById(R.id.row_history_menu).setOnClickListener(new HistoryMenuClickListener(this, HistoryAdapter.this));
            }
        }
    }

    public void setPermissionDelegate(b.h.a.b_2.a_2 delegate) {
        permissionDelegate = delegate;
    }

    public BrowserManager getBrowserManager() {
        return browserManager;
    }

    /**
     * Forwards to the application's static instance, which VDApp.onCreate sets before any activity
     * starts.
     */
    public void registerCallback(ActivityCallback cb) {
        VDApp.instance.registerCallback(cb);
    }

    /**
     * The static methods below give the listener classes access to this activity's fields and
     * methods.
     */
    public static void superOnBackPressed(MainActivity activity) {
        activity.e_3.a();
    }

    public static j getNativeAd(MainActivity activity) {
        return activity.nativeAd;
    }

    public static j setNativeAd(MainActivity activity, j ad) {
        activity.nativeAd = ad;
        return ad;
    }

    public static void populateNativeAdView(MainActivity activity, j ad, UnifiedNativeAdView view) {
        activity.populateNativeAdView(ad, view);
    }

    public static HistoryDatabase getHistoryDatabase(MainActivity activity) {
        return activity.historyDatabase;
    }

    public static ImageView getSearchCancelButton(MainActivity activity) {
        return activity.searchCancelButton;
    }

    public static EditText getSearchBar(MainActivity activity) {
        return activity.searchBar;
    }

    public static void clearBackStack(MainActivity activity) {
        activity.clearBackStack();
    }

    public static void openDownloads(MainActivity activity) {
        activity.openDownloads();
    }

    public static void openTikTokHome(MainActivity activity) {
        activity.openTikTokHome();
    }

    public static List getHistory(MainActivity activity) {
        return activity.history;
    }

    /**
     * Empty type; the shown calls only ever register null.
     */
    public interface ActivityCallback {
    }
}
