/*
 * Opens the app's own store page through a market: link built from its package name, then
 * dismisses the dialog.
 */
package core.ui.main.rating;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import aps.newhd.ultimatetiktok.MainActivity;

public class RateClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final Dialog dialog;

    public RateClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no app that handles market: links, startActivity throws ActivityNotFoundException
        // and the dismiss below is not reached.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        dialog.dismiss();
    }
}
