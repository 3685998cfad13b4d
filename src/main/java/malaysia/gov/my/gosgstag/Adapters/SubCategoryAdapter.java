/*
 * Declares an ArrayAdapter for SubCategoryItem entries with a protected no-argument constructor
 * that passes a null context and resource id 0 to ArrayAdapter.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.widget.ArrayAdapter;

import malaysia.gov.my.gosgstag.APIDataResponse.models.SubCategoryItem;

public class SubCategoryAdapter extends ArrayAdapter<SubCategoryItem> {

    protected SubCategoryAdapter() {
        super(null, 0);
    }

    public void removeItem(int position) {
        throw null;
    }

    @Override
    public SubCategoryItem getItem(int position) {
        throw null;
    }
}
