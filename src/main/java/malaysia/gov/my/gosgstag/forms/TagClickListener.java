/*
 * Searches for a tag when its view is clicked, using the view's tag object, which must be a
 * String.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

class TagClickListener implements View.OnClickListener {

    final ItemsCallback owner;

    TagClickListener(ItemsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.searchFragment.performSearch((String) v.getTag());
    }
}
