package malaysia.gov.my.gosgstag.forms;

import android.view.View;

class TagClickListener implements View.OnClickListener {

    final SearchTagHolder owner;

    TagClickListener(SearchTagHolder owner) {
        this.owner = owner;
    }

    /**
     * The tapped view's tag must be a String. It is submitted as the search text.
     */
    @Override
    public void onClick(View v) {
        SearchFragment.submitSearch(owner.searchFragment, (String) v.getTag());
    }
}
