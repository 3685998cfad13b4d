/*
 * Shows the agency directory's filter popup. The popup is built on the first tap and cached in
 * directory.popupMenu, so later taps only show it again.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.PopupMenu;

class FilterMenuClickListener implements View.OnClickListener {
    final AgencyDirectory directory;

    FilterMenuClickListener(AgencyDirectory directory) { this.directory = directory; }

    @Override
    public void onClick(View view) {
        if (directory.popupMenu == null) {
            // The menu is anchored to menuButton. Its first item gets a title in bold SeaGreen
            // that spans the whole filter_search string.
            directory.popupMenu = new PopupMenu(directory, directory.menuButton);
            directory.popupMenu.getMenuInflater().inflate(
                    R.menu.menu_agency_dir, directory.popupMenu.getMenu());
            directory.menuItem = directory.popupMenu.getMenu().getItem(0);
            SpannableString title = new SpannableString(
                    directory.getResources().getString(R.string.filter_search));
            title.setSpan(
                    new ForegroundColorSpan(directory.getResources().getColor(R.color.SeaGreen)),
                    0, title.length(), 0);
            title.setSpan(new StyleSpan(Typeface.BOLD),
                    0, title.length(), 0);
            directory.menuItem.setTitle(title);
            // Item clicks go to FilterMenuItemListener, which reaches the directory through this
            // listener.
            directory.popupMenu.setOnMenuItemClickListener(new FilterMenuItemListener(this));
        }
        directory.popupMenu.show();
    }
}
