/*
 * Takes a loaded native ad j, stores it on the activity, inflates the ad_unified layout, has the
 * activity fill it from the ad and shows it as the placeholder's only child.
 */
package core.ui.main;

import android.widget.FrameLayout;

import aps.newhd.ultimatetiktok.MainActivity;
import aps.newhd.ultimatetiktok.R;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d.b.b.a.a.b.j;

public class NativeAdLoadedListener implements j.a {

    private final MainActivity activity;

    public NativeAdLoadedListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void a(j ad) {
        MainActivity.setNativeAd(activity, ad);
        FrameLayout placeholder = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView view = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, placeholder, false);
        MainActivity.populateNativeAdView(activity, ad, view);
        // Clearing first means a later ad replaces the earlier view instead of stacking beside it.
        placeholder.removeAllViews();
        placeholder.addView(view);
    }
}
