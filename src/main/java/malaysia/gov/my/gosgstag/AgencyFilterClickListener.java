/*
 * Opens the filter popup menu for the agency search screen. On the first click it builds the menu
 * once, anchored to the screen's menu button, restyles the first three item titles and attaches an
 * AgencyFilterMenuListener. The menu is then kept in search.moreMenu, so each later click only
 * shows it again.
 */
package malaysia.gov.my.gosgstag;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

class AgencyFilterClickListener implements View.OnClickListener {
    AgencyFilterClickListener(AgencyOnlineSearch search){
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        // The null check makes the build run once per search screen; because moreMenu is stored on
        // the screen rather than here, another instance of this listener would reuse the same
        // menu.
        if(search.moreMenu == null){
            search.moreMenu = new PopupMenu(search, search.menuButton);
            search.moreMenu.getMenuInflater().inflate(R.menu.menu_agency_online, search.moreMenu.getMenu());

            // Items are read by index 0, 1 and 2, so the menu resource needs at least three items,
            // ordered to match the show-all, by-keyword and by-agency strings set here.
            MenuItem menuItem = search.moreMenu.getMenu().getItem(0);
            SpannableString spanString = new SpannableString(search.getResources().getString(R.string.filter_showall));
            // Each title gets a sea-green color span and a bold span covering its full length.
            spanString.setSpan(new ForegroundColorSpan(search.getResources().getColor(R.color.SeaGreen)), 0, spanString.length(), 0);
            spanString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spanString.length(), 0);
            menuItem.setTitle(spanString);

            menuItem = search.moreMenu.getMenu().getItem(1);
            spanString = new SpannableString(search.getResources().getString(R.string.filter_bykeyword));
            spanString.setSpan(new ForegroundColorSpan(search.getResources().getColor(R.color.SeaGreen)), 0, spanString.length(), 0);
            spanString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spanString.length(), 0);
            menuItem.setTitle(spanString);

            menuItem = search.moreMenu.getMenu().getItem(2);
            spanString = new SpannableString(search.getResources().getString(R.string.filter_byagency));
            spanString.setSpan(new ForegroundColorSpan(search.getResources().getColor(R.color.SeaGreen)), 0, spanString.length(), 0);
            spanString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spanString.length(), 0);
            menuItem.setTitle(spanString);
            // The menu listener receives this listener and reaches the search screen through its
            // search field.
            search.moreMenu.setOnMenuItemClickListener(new AgencyFilterMenuListener(AgencyFilterClickListener.this));
        }
        search.moreMenu.show();
    }
    final AgencyOnlineSearch search;
}
