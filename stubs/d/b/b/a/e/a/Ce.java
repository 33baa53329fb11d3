// Ads stand-in: the ads SDK's entry point; starting it has nothing to do here.
package d.b.b.a.e.a;

import android.content.Context;

public class Ce {
    public static Ce a() { return new Ce(); }
    public void a(Context context, String appId, Object settings, Object listener) { }
}
