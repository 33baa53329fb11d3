/*
 * Drives MainActivity under Robolectric through start-up, ads, search, history, bottom navigation,
 * the rating and exit dialogs, and downloads from a local HTTP server. idle runs every looper's
 * pending tasks, and the helpers that read fragments or pages call it first, since work posted to
 * a looper has no effect until it runs.
 */
package aps.newhd.ultimatetiktok;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.*;

import aps.newhd.ultimatetiktok.download_feature.DownloadManager;

import com.sun.net.httpserver.HttpServer;

import core.ui.main.*;
import core.ui.main.downloads.list.DownloadsFragment;
import core.ui.main.history.HistoryDatabase;

import java.io.File;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Visits are inserted in order before the activity exists, so it starts with them; setup takes
     * the activity to its resumed, visible state.
     */
    static MainActivity start(String... visits) {
        for (String link : visits) {
            new HistoryDatabase(VDApp.instance).addVisitedPage("Title " + link, link);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns its argument so it can wrap an expression; that argument is evaluated before idling,
     * and what is read from it afterwards sees the idled state.
     */
    static <T> T idle(T result) {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        return result;
    }

    /**
     * The newest entry of pages is the current page; its H is read after idling.
     */
    static WebView page(MainActivity activity) {
        return (WebView) idle(activity.browserManager.pages.get(activity.browserManager.pages.size() - 1)).H;
    }

    /**
     * IME_ACTION_GO acts as pressing Go; the result is the URL the newest page's WebView last
     * loaded.
     */
    static String go(MainActivity activity, String typed) {
        activity.searchBar.setText(typed);
        activity.searchBar.onEditorAction(EditorInfo.IME_ACTION_GO);
        return shadowOf(page(activity)).getLastLoadedUrl();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static boolean noHistory(MainActivity activity) {
        return activity.findViewById(R.id.llNoHistory).isShown() && !activity.findViewById(R.id.llShowHistory).isShown();
    }

    /**
     * null means main_content holds no fragment after pending work has run.
     */
    static Object shown(MainActivity activity) {
        idle(null);
        return activity.getFragmentManager().findFragmentById(R.id.main_content);
    }

    static void back(MainActivity activity) {
        activity.onBackPressed();
        idle(null);
    }

    static void print(View view, String indent) {
        // Only views whose id has 0x7f as its top byte are printed; View.NO_ID is -1 and -1 >>> 24
        // is 255, so id-less views print nothing but their children are still walked.
        if (view.getId() >>> 24 == 0x7f) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getResources().getResourceEntryName(view.getId()) + text
                    + (view.isShown() ? " shown" : " hidden"));
            indent += "  ";
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    /**
     * The first activity shows the empty-history panel, the banner and the filled native ad, and
     * calling both failure callbacks hides them. A second activity built with a VIEW intent opens
     * the link once: a stop and start still leaves one page.
     */
    @Test
    public void startShowsTheMainScreenAndOpensALaunchLinkOnce() {
        MainActivity activity = start();
        print(activity.getWindow().getDecorView(), "");
        assertTrue(noHistory(activity) && activity.adView.isShown());
        View ad = activity.findViewById(R.id.fl_adplaceholder);
        assertEquals("Test ad Open", text(ad, R.id.ad_headline) + " " + text(ad, R.id.ad_call_to_action));
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
        new BannerAdListener(activity).a(3);
        new NativeAdListener(activity).a(3);
        assertFalse(activity.adView.isShown() || ad.isShown());
        new HistoryDatabase(activity).addVisitedPage("A", "http://a.example/");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/clip"));
        var controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        activity = controller.get();
        assertEquals("https://example.com/clip", shadowOf(page(activity)).getLastLoadedUrl());
        controller.stop().start();
        assertEquals(1, idle(activity).browserManager.pages.size());
        assertFalse(noHistory(activity));
        assertEquals("A", text(activity.historyList.getChildAt(0), R.id.row_history_title));
    }

    @Test
    public void goOpensAnAddressOrAnEncodedSearchAFinishedPageIsRecordedAndHomeClosesAll() {
        MainActivity activity = start();
        assertEquals("https://google.com/search?q=cats%20%26%20dogs%23", go(activity, "cats & dogs#"));
        assertEquals("http://example.com", go(activity, "example.com"));
        assertTrue(activity.searchCancelButton.isShown());
        activity.searchCancelButton.performClick();
        assertFalse(activity.searchBar.length() > 0 || activity.searchCancelButton.isShown());
        // Robolectric's WebView loads nothing, so the test fires onPageFinished itself to record
        // the visit.
        shadowOf(page(activity)).getWebViewClient().onPageFinished(page(activity), "http://example.com/");
        assertEquals("http://example.com/", text(activity.historyList.getChildAt(0), R.id.row_history_subtitle));
        go(activity, "b.example");
        activity.findViewById(R.id.btn_home).performClick();
        // Neither length can be negative, so a sum of 0 means an empty bar and no pages.
        assertEquals(0, activity.searchBar.length() + activity.browserManager.pages.size());
        assertNull(shown(activity));
    }

    /**
     * Rows read newest first, so with a, b, c inserted row 2 is a and row 0 is c; removing row 0
     * leaves b newest.
     */
    @Test
    public void historyRowsOpenAndRemoveAndDeleteHistoryEmptiesThem() {
        MainActivity activity = start("http://a.example/", "http://b.example/", "http://c.example/");
        activity.historyList.getChildAt(2).performClick();
        assertEquals("http://a.example/", activity.searchBar.getText().toString());
        assertEquals("http://a.example/", shadowOf(page(activity)).getLastLoadedUrl());
        activity.historyList.getChildAt(0).findViewById(R.id.row_history_menu).performClick();
        assertEquals("http://b.example/", new HistoryDatabase(activity).getVisitedPages().get(0).link);
        activity.findViewById(R.id.btn_delete_history).performClick();
        assertTrue(noHistory(activity) && new HistoryDatabase(activity).getVisitedPages().isEmpty());
    }

    @Test
    public void navigationSettingsAndBackWithItsDialogs() {
        MainActivity activity = start();
        activity.bottomNav.getChildAt(1).performClick();
        assertEquals("https://www.tiktok.com/foryou?lang=en", shadowOf(page(activity)).getLastLoadedUrl());
        activity.bottomNav.getChildAt(2).performClick();
        assertTrue(shown(activity) instanceof DownloadsFragment);
        activity.findViewById(R.id.btn_settings).performClick();
        assertTrue(shown(activity) instanceof SettingsFragment && !activity.bottomNav.isShown());
        back(activity);
        assertTrue(activity.bottomNav.isShown() && activity.g().k_2.isEmpty() && ShadowDialog.getLatestDialog() == null);
        // launch_count 9 alone raises no rating dialog on back; once date_firstlaunch is also set,
        // to 1, the same steps raise it.
        var prefs = activity.getSharedPreferences("apprater", 0).edit();
        prefs.putLong("launch_count", 9).commit();
        activity.bottomNav.getChildAt(2).performClick();
        back(activity);
        assertNull(ShadowDialog.getLatestDialog());
        prefs.putLong("date_firstlaunch", 1).commit();
        // Button 1 is the rate button: the store intent follows, and the home tab is selected
        // again.
        assertFalse(rate(activity, 1).isShowing());
        assertTrue(activity.bottomNav.getChildAt(0).isSelected() && activity.g().k_2.isEmpty());
        assertEquals("market://details?id=aps.newhd.ultimatetiktok", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(rate(activity, 2).isShowing() || rate(activity, 3).isShowing());
        // Clears the dialog recorded so far, which would otherwise fail the null check after the
        // next back.
        ShadowDialog.reset();
        activity.bottomNav.getChildAt(2).performClick();
        back(activity);
        assertNull(ShadowDialog.getLatestDialog());
        // Back at home with nothing stacked raises the exit AlertDialog; negative keeps the
        // activity, positive finishes it.
        back(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
        back(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(idle(activity).isFinishing());
    }

    /**
     * Backing out of downloads raises the rating dialog; child number button of its content root
     * is clicked, and no dialog gives a NullPointerException.
     */
    static Dialog rate(MainActivity activity, int button) {
        activity.bottomNav.getChildAt(2).performClick();
        back(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(button).performClick();
        return dialog;
    }

    /**
     * Starts a download from the newest page, answers the permission request with permission (0
     * granted, -1 denied), and if a service was started, runs it on a built DownloadManager;
     * returns that intent or null.
     */
    static Intent download(MainActivity activity, String link, int permission) {
        shadowOf(page(activity)).getDownloadListener().onDownloadStart(link, "", null, "video/mp4", 4);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{permission});
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        if (started != null) {
            idle(Robolectric.buildService(DownloadManager.class, started).create().startCommand(0, 1));
        }
        return started;
    }

    /**
     * The local server, on any free port, has a context only for /clip.mp4, which answers four
     * bytes; a denied request starts no service, a granted one saves clip.mp4, and /missing.mp4
     * gets a 404 and adds no file.
     */
    @Test
    public void aPageDownloadIsSavedAfterPermissionAndListed() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("clip".getBytes());
            exchange.close();
        });
        server.start();
        String site = "http://127.0.0.1:" + server.getAddress().getPort();
        MainActivity activity = start();
        go(activity, "example.com");
        assertNull(download(activity, site + "/clip.mp4", -1));
        download(activity, site + "/clip.mp4", 0);
        download(activity, site + "/missing.mp4", 0);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertArrayEquals(new String[]{"clip.mp4"}, folder.list());
        assertEquals("clip", new String(java.nio.file.Files.readAllBytes(new File(folder, "clip.mp4").toPath())));
        activity.bottomNav.getChildAt(2).performClick();
        assertEquals("clip.mp4", ((ListView) ((DownloadsFragment) shown(activity)).H).getAdapter().getItem(0));
        server.stop(0);
    }
}
