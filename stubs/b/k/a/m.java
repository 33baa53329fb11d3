// Stand-in for the shrunk FragmentManager, over the framework one: a() begins a transaction, a(tag) finds a fragment.
package b.k.a;

import android.app.FragmentManager;

public class m {
    final FragmentManager manager;

    m(FragmentManager manager) { this.manager = manager; }
    public B a() { return new a_2((u) this, manager.beginTransaction()); }
    public h a(String tag) { return (h) manager.findFragmentByTag(tag); }
}
