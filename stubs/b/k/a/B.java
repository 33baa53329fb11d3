// Stand-in for the shrunk FragmentTransaction: add, replace, remove, add to back stack, commit.
package b.k.a;

import android.app.FragmentTransaction;

import java.util.ArrayList;

public class B {
    final u manager;
    final FragmentTransaction transaction;
    boolean stacked;

    B(u manager, FragmentTransaction transaction) {
        this.manager = manager;
        this.transaction = transaction;
    }

    /** Adds (op 1, the only one given); container 0 adds no view. */
    public B a(int container, h fragment, String tag, int op) { transaction.add(container, fragment, tag); return this; }

    public B a(int container, h fragment) { transaction.replace(container, fragment); return this; }

    public B a(h fragment) { transaction.remove(fragment); return this; }

    public B a(String name) { transaction.addToBackStack(name); stacked = true; return this; }

    public int a() {
        if (stacked) {
            if (manager.k_2 == null) {
                manager.k_2 = new ArrayList<>();
            }
            manager.k_2.add((a_2) this);
        }
        return transaction.commit();
    }
}
