// Ads stand-in: the SDK's null check and error log.
package d.b.b.a.b.b;

import android.util.Log;

public class j {
    public static void a(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    public static void a(String message, Throwable error) { Log.e("Ads", message, error); }
    public static void b(String message, Throwable error) { Log.w("Ads", message, error); }
}
