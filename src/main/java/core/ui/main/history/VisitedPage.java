/*
 * One history entry: a page title and link, both fixed at construction.
 */
package core.ui.main.history;

public class VisitedPage {

    public final String title;
    public final String link;

    public VisitedPage(String title, String link) {
        this.title = title;
        this.link = link;
    }
}
