/*
 * Deletes one history row from the in-memory list and the database, then rebinds the rows through
 * adapter.a.a() and lets the activity update its empty-history state.
 */
package core.ui.main;

import android.view.View;

import aps.newhd.ultimatetiktok.MainActivity;

import core.ui.main.history.VisitedPage;

public class HistoryMenuClickListener implements View.OnClickListener {

    private final MainActivity.HistoryAdapter.HistoryViewHolder holder;
    private final MainActivity.HistoryAdapter adapter;

    public HistoryMenuClickListener(MainActivity.HistoryAdapter.HistoryViewHolder holder, MainActivity.HistoryAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) ((View) holder.a.getParent()).getContext();
        // The list changes before the rebind so the row count matches it, and the removed entry
        // supplies the title and link for the database delete.
        VisitedPage page = (VisitedPage) MainActivity.getHistory(activity).remove(holder.c());
        MainActivity.getHistoryDatabase(activity).removeVisitedPage(page);
        adapter.a.a();
        activity.updateHistoryVisibility();
    }
}
