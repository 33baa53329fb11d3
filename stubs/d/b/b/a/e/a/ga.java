// Ads stand-in: the test ad, with a headline and a call to action; its other assets are null.
package d.b.b.a.e.a;

import android.graphics.drawable.Drawable;

import d.b.b.a.a.b.j;

public class ga extends j {
    public final a_2 c = null;
    private final String headline, callToAction;

    public ga(String headline, String callToAction) {
        this.headline = headline;
        this.callToAction = callToAction;
    }

    @Override public String d() { return callToAction; }
    @Override public String e() { return headline; }

    public static class a_2 {
        public Drawable b;
    }
}
