/*
 * Keeps the FAQ adapter's expanded flag for a group in step with taps on that group.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.ExpandableListView;

class FaqGroupClickListener implements ExpandableListView.OnGroupClickListener
{

    final FAQActivity activity;

    FaqGroupClickListener(FAQActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
    {
        // Stores the state the group will have after this tap, the inverse of its current one;
        // returning false lets the list expand or collapse the group itself.
        activity.faqHelper.setGroupExpanded(groupPosition, !parent.isGroupExpanded(groupPosition));
        return false;
    }
}
