/*
 * Keeps the search bar's cancel button shown only while the watched text is non-empty, checked
 * after every edit.
 */
package core.ui.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import aps.newhd.ultimatetiktok.MainActivity;

public class SearchWatcher implements TextWatcher {

    private final MainActivity activity;

    public SearchWatcher(MainActivity activity) { this.activity = activity; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, deleting the last character leaves length 0 and hides the button with GONE;
        // typing one character shows it again.
        MainActivity.getSearchCancelButton(activity).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
