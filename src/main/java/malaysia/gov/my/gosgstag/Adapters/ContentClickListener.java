/*
 * Asks the adapter to fetch the clicked item by its content code with the type "CONT", which makes
 * fetchContent call getContent.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentItem;

class ContentClickListener implements View.OnClickListener {

    final ContentAdapter adapter;
    final ContentItem item;

    ContentClickListener(ContentAdapter adapter, ContentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.fetchContent("CONT", item.getContentCode());
    }
}
