// Stand-in for the shrunk FragmentManagerImpl: back stack k_2; a(f, ...) enqueues f, which pops the top entry.
package b.k.a;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class u extends m {
    public ArrayList<a_2> k_2;

    public u(FragmentManager manager) { super(manager); }

    public void a(f operation, boolean allowStateLoss) { new Handler(Looper.getMainLooper()).post(operation); }

    public class f implements Runnable {
        /**
         * Ignores name, id and flags and always pops one entry, unlike AndroidX.
         */
        public f(String name, int id, int flags) { }

        @Override
        public void run() {
            manager.popBackStackImmediate();
            while (k_2 != null && k_2.size() > manager.getBackStackEntryCount()) {
                k_2.remove(k_2.size() - 1);
            }
        }
    }
}
