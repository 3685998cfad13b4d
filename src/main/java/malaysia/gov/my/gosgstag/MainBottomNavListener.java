/*
 * Drives MainActivity's bottom navigation. Each pick first closes the drawer, then restyles the
 * toolbar for that destination, then swaps that destination's fragment into frame_layout under a
 * fixed tag. Home is tab1, contact tab2, search tab3 and more tab4. The tag is looked up before
 * each swap, so a fragment the manager already holds is reused instead of the activity's field
 * instance. The handler always returns true, so the bottom bar marks the tapped item as selected.
 */
package malaysia.gov.my.gosgstag;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

class MainBottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    MainBottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer is closed for every item, including an id that matches no case.
        activity.drawerLayout.closeDrawers();
        switch (item.getItemId()) {
            // Home is the only destination with a white toolbar, the logo image and no title. The
            // arrow and login tint are inverted here compared with the other three cases.
            case R.id.navigation_home: {
                activity.titleText.setVisibility(View.GONE);
                activity.imgToolbar.setVisibility(View.VISIBLE);
                activity.msgButton.setVisibility(View.GONE);
                activity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));

                activity.drawerToggle.getDrawerArrowDrawable().setColor(activity.getResources().getColor(R.color.SeaGreen));
                // A ColorStateList with one empty state set matches every state, so this single
                // color applies whether the button is pressed, enabled or not.
                activity.loginButton.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor("#2E8B57")}));

                // A non-null result means the home fragment was added earlier and is still known
                // to the fragment manager under tab1.
                Fragment homeFlag = activity.getSupportFragmentManager().findFragmentByTag("tab1");

                if (homeFlag == null) {
                    androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, activity.homeFragment, "tab1");
                    // The tag goes to addToBackStack("tab1") only on that first path; later visits,
                    // which reuse the found fragment, skip this call.
                    transaction.addToBackStack("tab1");
                    transaction.commit();
                } else {
                    androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, homeFlag, "tab1");
                    transaction.commit();
                }
                break;
            }
            // The title text is set before it is made visible, so the previous destination's title
            // never shows under the new one.
            case R.id.navigation_more: {
                activity.titleText.setText(activity.getResources().getString(R.string.title_more));
                activity.titleText.setVisibility(View.VISIBLE);
                activity.imgToolbar.setVisibility(View.GONE);
                activity.msgButton.setVisibility(View.GONE);
                activity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.SeaGreen));

                activity.drawerToggle.getDrawerArrowDrawable().setColor(activity.getResources().getColor(R.color.colorWhite));
                activity.loginButton.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor("#FFFFFF")}));

                Fragment moreFlag = activity.getSupportFragmentManager().findFragmentByTag("tab4");

                if (moreFlag == null) {
                    androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, activity.moreFragment, "tab4");
                    transaction.addToBackStack("tab4");
                    transaction.commit();
                } else {
                    androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, moreFlag, "tab4");
                    transaction.commit();
                }
                break;
            }
            // Contact is the only destination that shows msgButton; every other case hides it.
            case R.id.navigation_contactus: {
                activity.titleText.setText(activity.getResources().getString(R.string.contact_us));
                activity.titleText.setVisibility(View.VISIBLE);
                activity.imgToolbar.setVisibility(View.GONE);
                activity.msgButton.setVisibility(View.VISIBLE);
                activity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.SeaGreen));

                activity.drawerToggle.getDrawerArrowDrawable().setColor(activity.getResources().getColor(R.color.colorWhite));
                activity.loginButton.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor("#FFFFFF")}));

                Fragment contactFlag = activity.getSupportFragmentManager().findFragmentByTag("tab2");

                if (contactFlag == null) {
                    androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, activity.contactFragment, "tab2");
                    transaction.addToBackStack("tab2");
                    transaction.commit();
                } else {
                    androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, contactFlag, "tab2");
                    transaction.commit();
                }
                break;
            }
            // Search follows the same pattern as more and contact: a green toolbar, a white arrow
            // and tint, and a title taken from a string resource.
            case R.id.navigation_search: {
                activity.titleText.setText(activity.getResources().getString(R.string.search_btn));
                activity.titleText.setVisibility(View.VISIBLE);
                activity.imgToolbar.setVisibility(View.GONE);
                activity.msgButton.setVisibility(View.GONE);
                activity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.SeaGreen));

                activity.drawerToggle.getDrawerArrowDrawable().setColor(activity.getResources().getColor(R.color.colorWhite));
                activity.loginButton.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor("#FFFFFF")}));

                Fragment searchFlag = activity.getSupportFragmentManager().findFragmentByTag("tab3");

                if (searchFlag == null) {
                    androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, activity.searchFragment, "tab3");
                    transaction.addToBackStack("tab3");
                    transaction.commit();
                } else {
                    androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, searchFlag, "tab3");
                    transaction.commit();
                }
                break;
            }
        }

        // An unmatched id falls through the switch without changing the toolbar or fragment, but
        // true is still returned.
        return true;
    }
}
