// Ads stand-in: the client that makes native loader builders.
package d.b.b.a.e.a;

import android.content.Context;

public class Kd {
    public static final Kd a = new Kd();
    public final Kd c = this;

    public Rd a(Context context, String adUnitId, Ka adapter) { return new Rd(); }
}
