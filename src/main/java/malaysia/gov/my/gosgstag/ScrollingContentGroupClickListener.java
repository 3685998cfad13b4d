/*
 * Group-click handler that toggles expansion through the adapter's setGroupExpanded, but only for
 * groups of type SUBCAT, CONT or AGENCY.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.ExpandableListView;

class ScrollingContentGroupClickListener implements ExpandableListView.OnGroupClickListener
{
    final ScrollingContentActivity.ContentFragment host;


    ScrollingContentGroupClickListener(ScrollingContentActivity.ContentFragment host2)
    {
        host = host2;
    }

    @Override
    public boolean onGroupClick(ExpandableListView groupView, View view, int position, long id)
    {
        if (host.expandAdapter.getGroup(position).getType().equals("SUBCAT") ||
                host.expandAdapter.getGroup(position).getType().equals("CONT") ||
                host.expandAdapter.getGroup(position).getType().equals("AGENCY"))
            host.expandAdapter.setGroupExpanded(position, !groupView.isGroupExpanded(position));

        // Returning false leaves the click unconsumed, so ExpandableListView still runs its own
        // expand or collapse for every group type.
        return false;
    }
}
