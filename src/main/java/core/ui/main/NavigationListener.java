/*
 * Routes a selected bottom-navigation item to one MainActivity action chosen by its id; the home
 * item clears the back stack first and then calls showLastPage.
 */
package core.ui.main;

import android.view.MenuItem;

import aps.newhd.ultimatetiktok.MainActivity;
import aps.newhd.ultimatetiktok.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NavigationListener implements BottomNavigationView.b_2 {

    private final MainActivity activity;

    public NavigationListener(MainActivity activity) { this.activity = activity; }

    @Override
    public boolean a(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                MainActivity.clearBackStack(activity);
                activity.showLastPage();
                return true;
            case R.id.navigation_site:
                MainActivity.openTikTokHome(activity);
                return true;
            case R.id.navigation_downloads:
                MainActivity.openDownloads(activity);
                return true;
        }
        // Ids other than the three handled ones reach this line: nothing runs and false goes back
        // to the caller.
        return false;
    }
}
