// Ads stand-in: a native ad, its assets absent (null) unless a subclass has them; a: its loaded-listener.
package d.b.b.a.a.b;

public class j {
    public String b() { return null; }
    public String c() { return null; }
    public String d() { return null; }
    public String e() { return null; }
    public String f() { return null; }
    public Double g() { return null; }
    public String h() { return null; }

    public interface a {
        void a(j ad);
    }
}
