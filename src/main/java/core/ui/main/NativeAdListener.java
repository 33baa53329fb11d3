/*
 * Hides the native-ad placeholder fl_adplaceholder with GONE whenever a(int) is called, whatever
 * error code it gets.
 */
package core.ui.main;

import android.view.View;

import aps.newhd.ultimatetiktok.MainActivity;
import aps.newhd.ultimatetiktok.R;

import d.b.b.a.a.a;

public class NativeAdListener extends a {

    private final MainActivity activity;

    public NativeAdListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void a(int errorCode) { activity.findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE); }
}
