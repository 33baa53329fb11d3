// Stand-in for the shrunk BackStackRecord: the transaction that u's back stack keeps.
package b.k.a;

import android.app.FragmentTransaction;

public class a_2 extends B {
    a_2(u manager, FragmentTransaction transaction) { super(manager, transaction); }
}
