package malaysia.gov.my.gosgstag.forms;

import android.view.View;
import android.widget.ExpandableListView;

import malaysia.gov.my.gosgstag.Adapters.MenuExpandableAdapter;

/**
 * Opens the footer URL of the clicked menu child through the fragment.
 */
class MenuChildClickListener implements ExpandableListView.OnChildClickListener {
    final FooterMenuFragment owner;
    final MenuExpandableAdapter adapter;
    MenuChildClickListener(FooterMenuFragment owner, MenuExpandableAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        owner.onMenuItemClick(adapter.getChild(groupPosition, childPosition).getFooter_url());

        // Returning true marks the click as consumed, so the list applies no default handling.
        return true;
    }
}
