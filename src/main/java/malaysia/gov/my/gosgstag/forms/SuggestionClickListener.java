/*
 * Copies a tapped suggestion into the search box; the item must be a CharSequence or the cast
 * throws.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;
import android.widget.AdapterView;

class SuggestionClickListener implements AdapterView.OnItemClickListener {

    final SearchFragment owner;

    SuggestionClickListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        owner.searchText.setText((CharSequence) owner.suggestionAdapter.getItem(position));
    }
}
