/*
 * On click, closes every open drawer of the main activity's drawer layout, reached through the
 * menu callback.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class MainMenuClickListener implements View.OnClickListener {
    final MenuCallback menuCallback;

    MainMenuClickListener(MenuCallback m) {
        menuCallback = m;
    }


    @Override
    public void onClick(View v) {
        menuCallback.activity.drawerLayout.closeDrawers();
    }
}
