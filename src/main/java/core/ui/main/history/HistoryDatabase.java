/*
 * Stores visited pages as title and link rows in a private SQLite table, created on first open,
 * and returns them newest first by rowid.
 */
package core.ui.main.history;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class HistoryDatabase {

    public final SQLiteDatabase database;

    public HistoryDatabase(Context context) {
        database = context.openOrCreateDatabase("history.db", Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS visited_pages (title TEXT, link TEXT)");
    }

    public List<VisitedPage> getVisitedPages() {
        List<VisitedPage> pages = new ArrayList<>();
        // Example: adding a, then b, then c returns c, b, a.
        try (Cursor cursor = database.rawQuery("SELECT title, link FROM visited_pages ORDER BY rowid DESC", null)) {
            while (cursor.moveToNext()) {
                pages.add(new VisitedPage(cursor.getString(0), cursor.getString(1)));
            }
        }
        return pages;
    }

    public void addVisitedPage(String title, String link) {
        // Values are bound as arguments, so quotes in a title need no escaping; repeat visits add
        // duplicate rows.
        database.execSQL("INSERT INTO visited_pages (title, link) VALUES (?, ?)", new Object[]{title, link});
    }

    public void removeVisitedPage(VisitedPage page) {
        // IS matches NULL titles or links too, where = would not; LIMIT 1 deletes a single row
        // even when several duplicates match.
        database.execSQL("DELETE FROM visited_pages WHERE rowid = (SELECT rowid FROM visited_pages"
                + " WHERE title IS ? AND link IS ? LIMIT 1)", new Object[]{page.title, page.link});
    }
}
