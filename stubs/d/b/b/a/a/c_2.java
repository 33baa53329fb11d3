// Ads stand-in (plain, no network call): the native loader; a load hands one test ad to the loaded-listener.
package d.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.b.b.a.e.a.Rd;
import d.b.b.a.e.a.ga;

public class c_2 {
    private final Rd builder;

    public c_2(Context context, Rd builder) { this.builder = builder; }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> builder.loaded.a.a(new ga("Test ad", "Open")));
    }
}
