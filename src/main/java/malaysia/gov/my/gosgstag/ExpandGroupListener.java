package malaysia.gov.my.gosgstag;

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
        // Records the state the group will have after this click. Returning false lets the list do
        // the actual toggle.
        callback.activity.appHelper.setGroupExpanded(groupPosition, !parent.isGroupExpanded(groupPosition));
        return false;
    }

}
