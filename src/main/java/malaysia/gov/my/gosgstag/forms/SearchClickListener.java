/*
 * Runs a search with the search box's current text when the view is clicked, passing the raw text
 * to the fragment.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final SearchFragment owner;

    SearchClickListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.performSearch(owner.searchText.getText().toString());
    }
}
