/*
 * Passes the tapped SchoolItem to onSchoolSelected on the adapter's context. That context must be
 * a SchoolSearch activity, or the cast throws a ClassCastException.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.SchoolItem;
import malaysia.gov.my.gosgstag.SchoolSearch;

class SchoolClickListener implements View.OnClickListener {

    final SchoolAdapter adapter;
    final SchoolItem item;

    SchoolClickListener(SchoolAdapter adapter, SchoolItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ((SchoolSearch) adapter.context).onSchoolSelected(item);
    }
}
