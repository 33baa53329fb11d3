/*
 * Only dismisses the dialog; unlike NoThanksListener it stores no preference.
 */
package core.ui.main.rating;

import android.app.Dialog;
import android.view.View;

public class RemindLaterListener implements View.OnClickListener {

    private final Dialog dialog;

    public RemindLaterListener(Dialog dialog) { this.dialog = dialog; }

    @Override
    public void onClick(View v) { dialog.dismiss(); }
}
