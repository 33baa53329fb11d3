// Ads stand-in: wraps the listener for a loaded native ad.
package d.b.b.a.e.a;

import d.b.b.a.a.b.j;

public class na {
    public final j.a a;

    public na(j.a listener) { a = listener; }
}
