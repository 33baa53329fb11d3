/*
 * A dialog button handler that passes its stored activity to MainActivity.superOnBackPressed,
 * whatever button or dialog it is called with.
 */
package core.ui.main;

import android.content.DialogInterface;

import aps.newhd.ultimatetiktok.MainActivity;

public class ExitConfirmListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    public ExitConfirmListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) { MainActivity.superOnBackPressed(activity); }
}
