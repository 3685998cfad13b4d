/*
 * Flips a child item's checked flag on each click of its checkbox, so the adapter's item objects,
 * not the widgets, hold the selection later read back.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

class CheckBoxClickListener implements View.OnClickListener {
    final SearchExpandableAdapter adapter;
    final SearchExpandableAdapter.ChildItem child;

    CheckBoxClickListener(SearchExpandableAdapter searchExpandableAdapter, SearchExpandableAdapter.ChildItem childItem) {
        this.adapter = searchExpandableAdapter;
        this.child = childItem;
    }

    @Override
    public void onClick(View view) {
        this.child.setChecked(!this.child.isChecked());
    }
}
