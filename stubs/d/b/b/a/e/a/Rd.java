// Ads stand-in: the native loader's builder; it keeps the loaded-listener. Its calls are binder calls.
package d.b.b.a.e.a;

import android.os.RemoteException;

public class Rd {
    public na loaded;

    public void a(na listener) throws RemoteException { loaded = listener; }
    public void b(nd listener) throws RemoteException { }
    public Rd g() throws RemoteException { return this; }
}
