/*
 * Handles popup menu choices. action_filter opens an AdvanceAgencyDialog on the directory held by
 * the owning FilterMenuClickListener, and every item click is reported as handled by returning
 * true.
 */
package malaysia.gov.my.gosgstag;

import android.view.MenuItem;
import android.widget.PopupMenu;

import malaysia.gov.my.gosgstag.Helpers.AdvanceAgencyDialog;

class FilterMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final FilterMenuClickListener owner;

    FilterMenuItemListener(FilterMenuClickListener owner) { this.owner = owner; }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            new AdvanceAgencyDialog(owner.directory).show();
        }
        return true;
    }
}
