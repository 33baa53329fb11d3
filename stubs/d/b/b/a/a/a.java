// Ads stand-in: the ad listener that the app's listeners extend: a() loaded, a(error) failed.
package d.b.b.a.a;

public abstract class a {
    public void a() { }
    public void a(int errorCode) { }
}
