/*
 * Saves dontshowagain as true through the given editor with a synchronous commit, then dismisses
 * the dialog, so the flag is stored before the dialog closes.
 */
package core.ui.main.rating;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public class NoThanksListener implements View.OnClickListener {

    private final SharedPreferences.Editor editor;
    private final Dialog dialog;

    public NoThanksListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        editor.putBoolean("dontshowagain", true);
        editor.commit();
        dialog.dismiss();
    }
}
