/*
 * Handles taps on the menu's group headers. It records the toggled expanded state through the
 * activity's appHelper, and for groups 2 and 3 it also opens the FAQ or Subscription screen.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

class ExpandGroupListener implements ExpandableListView.OnGroupClickListener {

    final MenuCallback callback;

    ExpandGroupListener(MenuCallback menuCallback) {
        callback = menuCallback;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        callback.activity.appHelper.setGroupExpanded(groupPosition, !parent.isGroupExpanded(groupPosition));
        // The fixed FAQ and Subscription groups (positions 2 and 3, see MenuCallback) open their screens.
        if (groupPosition == 2) callback.activity.startActivity(new Intent(callback.activity, FAQActivity.class));
        if (groupPosition == 3) callback.activity.startActivity(new Intent(callback.activity, Subscription.class));
        // Returning false leaves the list's own expand and collapse handling in place.
        return false;
    }

}
