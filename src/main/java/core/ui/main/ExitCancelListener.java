/*
 * A dialog button handler that cancels its dialog and does nothing else.
 */
package core.ui.main;

import android.content.DialogInterface;

import aps.newhd.ultimatetiktok.MainActivity;

public class ExitCancelListener implements DialogInterface.OnClickListener {

    public ExitCancelListener(MainActivity activity) { }

    @Override
    public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }
}
