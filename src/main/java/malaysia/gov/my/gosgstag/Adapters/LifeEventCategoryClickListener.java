/*
 * Click handler for one category row: a tap asks the LifeEventAdapter to load content of type
 * "CAT" for that row's category code.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;

class LifeEventCategoryClickListener implements View.OnClickListener {
    final LifeEventAdapter adapter;
    final ContentCategoryResourceItem categoryItem;

    LifeEventCategoryClickListener(final LifeEventAdapter lifeEventAdapter, final ContentCategoryResourceItem categoryItem) {
        this.adapter = lifeEventAdapter;
        this.categoryItem = categoryItem;
    }

    @Override
    public void onClick(View v) {
        // The item is captured when the listener is built, so each row loads its own category.
        adapter.loadContent("CAT", categoryItem.getCategoryCode());
    }
}
