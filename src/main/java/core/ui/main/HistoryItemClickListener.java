/*
 * Opens a history row's page when the row is clicked: the row's position, read at click time,
 * picks the VisitedPage from the activity's history list, whose link fills the search bar and is
 * loaded by the browser manager.
 */
package core.ui.main;

import android.view.View;

import aps.newhd.ultimatetiktok.MainActivity;

import core.ui.main.history.VisitedPage;

public class HistoryItemClickListener implements View.OnClickListener {

    private final MainActivity.HistoryAdapter.HistoryViewHolder holder;

    public HistoryItemClickListener(MainActivity.HistoryAdapter.HistoryViewHolder holder, MainActivity.HistoryAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) ((View) holder.a.getParent()).getContext();
        VisitedPage page = (VisitedPage) MainActivity.getHistory(activity).get(holder.c());
        MainActivity.getSearchBar(activity).setText(page.link);
        activity.getBrowserManager().loadUrl(page.link);
    }
}
