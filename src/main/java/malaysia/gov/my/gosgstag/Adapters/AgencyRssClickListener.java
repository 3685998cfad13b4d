/*
 * When its button is clicked, opens an agency's RSS address with an ACTION_VIEW intent started
 * from the adapter's context.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.models.Agency;

class AgencyRssClickListener implements View.OnClickListener {
    final AgencyAdapter adapter;
    final Agency agency;

    AgencyRssClickListener(final AgencyAdapter agencyAdapter, final Agency agency) {
        this.adapter = agencyAdapter;
        this.agency = agency;
    }

    @Override
    public void onClick(View v) {
        String rssUrl = agency.getAgencyRss();
        if (!rssUrl.startsWith("https://") && !rssUrl.startsWith("http://"))
            rssUrl = "http://" + rssUrl;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(rssUrl));
        adapter.context.startActivity(browserIntent);
    }
}
