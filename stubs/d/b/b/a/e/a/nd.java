// Ads stand-in: wraps the native loader's ad listener, which the stand-in's loads, never failing, do not call.
package d.b.b.a.e.a;

import d.b.b.a.a.a;

public class nd {
    public nd(a listener) { }
}
