/*
 * Opens the details of one summons by calling showSummonDetails on the adapter's context, which
 * must be a TrafficSummons or the cast throws ClassCastException.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.PDRM.SummonDetailsItem;
import malaysia.gov.my.gosgstag.TrafficSummons;

class SummonClickListener implements View.OnClickListener {
    final SummonAdapter adapter;
    final SummonDetailsItem item;

    SummonClickListener(SummonAdapter adapter, SummonDetailsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ((TrafficSummons) adapter.context).showSummonDetails(item);
    }
}
