// Ads stand-in: wraps the native loader's ad listener (never called: loads never fail).
package d.b.b.a.e.a;

import d.b.b.a.a.a;

public class nd {
    public nd(a listener) { }
}
