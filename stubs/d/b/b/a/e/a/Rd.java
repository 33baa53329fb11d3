// Ads stand-in: the native loader's builder; it keeps the loaded-listener.
package d.b.b.a.e.a;

public class Rd {
    public na loaded;

    public void a(na listener) { loaded = listener; }
    public void b(nd listener) { }
    public Rd g() { return this; }
}
