/*
 * Handles the bottom navigation bar on the FAQ screen by starting MainActivity with a TABNUM extra
 * that names the tab to open.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

class FaqBottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener
{

    final FAQActivity activity;

    FaqBottomNavListener(FAQActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {

        Intent myintent;

        myintent = new Intent(activity, MainActivity.class);
        // The four menu ids map to tab1 through tab4 in the order home, contact us, search, more;
        // any other id starts nothing.
        switch (item.getItemId())
        {
            case R.id.navigation_home:
                myintent.putExtra("TABNUM", "tab1");
                activity.startActivity(myintent);
                break;
            case R.id.navigation_contactus:
                myintent.putExtra("TABNUM", "tab2");
                activity.startActivity(myintent);
                break;
            case R.id.navigation_search:
                myintent.putExtra("TABNUM", "tab3");
                activity.startActivity(myintent);
                break;
            case R.id.navigation_more:
                myintent.putExtra("TABNUM", "tab4");
                activity.startActivity(myintent);
                break;
        }
        // Returns true for every item, so the bar shows the tapped item as selected even when no
        // activity was started.
        return true;
    }

}
