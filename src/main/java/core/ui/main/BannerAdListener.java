/*
 * Shows the activity's banner adView on a() and hides it with GONE on a(int), so a failed banner
 * takes no layout space.
 */
package core.ui.main;

import android.view.View;

import aps.newhd.ultimatetiktok.MainActivity;

import d.b.b.a.a.a;

public class BannerAdListener extends a {

    private final MainActivity activity;

    public BannerAdListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void a() { activity.adView.setVisibility(View.VISIBLE); }

    @Override
    public void a(int errorCode) { activity.adView.setVisibility(View.GONE); }
}
