/*
 * Sends ScrollingContentActivity's bottom navigation back to MainActivity, passing the chosen
 * tab's tag in the TABNUM extra. The tags are the same four that MainBottomNavListener uses for
 * its fragments.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

class ScrollingBottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final ScrollingContentActivity activity;

    ScrollingBottomNavListener(ScrollingContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The intent is built for every pick, but it is only started when the item id matches one
        // of the four cases.
        Intent goToTabPage = new Intent(activity, MainActivity.class);

        switch (item.getItemId()) {
            case R.id.navigation_home:
                goToTabPage.putExtra("TABNUM", "tab1");
                activity.startActivity(goToTabPage);
                break;
            case R.id.navigation_more:
                goToTabPage.putExtra("TABNUM", "tab4");
                activity.startActivity(goToTabPage);
                break;
            case R.id.navigation_contactus:
                goToTabPage.putExtra("TABNUM", "tab2");
                activity.startActivity(goToTabPage);
                break;
            case R.id.navigation_search:
                goToTabPage.putExtra("TABNUM", "tab3");
                activity.startActivity(goToTabPage);
                break;
            // An unknown id starts nothing; true is still returned, so the bar shows the item as
            // selected.
            default:
                break;
        }

        return true;
    }

}
