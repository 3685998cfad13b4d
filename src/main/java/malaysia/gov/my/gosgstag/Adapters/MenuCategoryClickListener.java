/*
 * When clicked, asks the owning MenuAdapter to fetch data of type CAT for the bound menu item's
 * category code.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.models.MenuDataItem;

class MenuCategoryClickListener implements View.OnClickListener {
    final MenuAdapter adapter;
    final MenuDataItem menuItem;

    MenuCategoryClickListener(final MenuAdapter menuAdapter, final MenuDataItem menuItem) {
        this.adapter = menuAdapter;
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View v) {
        // The adapter and item are fixed when the listener is built, so the click always uses the
        // item bound at that time.
        adapter.fetchData("CAT", menuItem.getCategoryCode());
    }
}
