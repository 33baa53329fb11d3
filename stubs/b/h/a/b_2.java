// Stand-in for the shrunk ActivityCompat: its permission-result callback.
package b.h.a;

public class b_2 {
    public interface a_2 {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
