/*
 * Copies a tapped search suggestion into the activity's search field, reading the item at that
 * position from the activity's suggestion adapter.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.AdapterView;

class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {
    final SearchTabsActivity activity;

    SearchSuggestionClickListener(SearchTabsActivity searchTabsActivity) {
        this.activity = searchTabsActivity;
    }

    /**
     * Only position is used; parent, view and id are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds because the suggestion adapter holds only strings.
        activity.searchText.setText((CharSequence) activity.suggestionAdapter.getItem(position));
    }
}
