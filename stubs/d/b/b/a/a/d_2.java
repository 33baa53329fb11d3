// Ads stand-in: an ad request and its builder.
package d.b.b.a.a;

public class d_2 {
    public static class a_2 {
        public d_2 a() { return new d_2(); }
    }
}
