/*
 * When its button is clicked, opens an agency's e-participation archive URL in a browser activity,
 * started through the adapter's context.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.models.Agency;

class AgencyArchiveClickListener implements View.OnClickListener {
    final AgencyAdapter adapter;
    final Agency agency;

    AgencyArchiveClickListener(final AgencyAdapter agencyAdapter, final Agency agency) {
        this.adapter = agencyAdapter;
        this.agency = agency;
    }

    @Override
    public void onClick(View v) {
        String url = agency.getAgencyEparticipationArchiveUrl();
        if (!url.startsWith("https://") && !url.startsWith("http://"))
            url = "http://" + url;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
        adapter.context.startActivity(browserIntent);
    }
}
