// Stand-in for the shrunk AppCompatActivity: fragment controller g, pending requests p, back dispatcher e_3.
package b.b.a;

import android.app.Activity;
import android.util.SparseArray;

public class m extends Activity {
    public final k g = new k();
    public final o p = new o();
    public final r e_3 = new r();
    private b.k.a.u fragments;

    public b.k.a.u g() {
        if (fragments == null) {
            fragments = new b.k.a.u(getFragmentManager());
        }
        return fragments;
    }

    public class k {
        public void a() { }
        public b.k.a.h a(String who) { return g().a(who); }
    }

    public static class o extends SparseArray<String> {
        public String a(int index) { return get(index); }
        public void c(int index) { remove(index); }
    }

    public class r {
        public void a() { m.super.onBackPressed(); }
    }
}
