/*
 * Flips a group's expanded flag in the SearchFilterDialog adapter based on the list's current
 * state. It returns false so the ExpandableListView still does its own expand or collapse, keeping
 * the adapter and the list in step.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener{
    final SearchFilterDialog outer;

    GroupClickListener(SearchFilterDialog outer) {
        this.outer = outer;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        outer.adapter.setGroupExpanded(groupPosition, !parent.isGroupExpanded(groupPosition));

        return false;
    }
}
