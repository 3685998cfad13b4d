/*
 * Handles a tap on a child row of the expandable category list by asking the main activity,
 * reached through the menu callback, to fetch content of type "CAT" for that child's category
 * code.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.ExpandableListView;

class CategoryChildClickListener implements ExpandableListView.OnChildClickListener {
    final MenuCallback menuCallback;

    CategoryChildClickListener(MenuCallback m) {
        menuCallback = m;
    }


    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
        MainActivity activity = menuCallback.activity;
        activity.fetchContentByType("CAT", activity.appHelper.getChild(group, child).getCategoryCode());
        // Returning true marks the click as consumed, so the list does no default handling of it.
        return true;
    }
}
