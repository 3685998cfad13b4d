/*
 * When its button is clicked, opens an agency's e-participation policy URL with an ACTION_VIEW
 * intent started from the adapter's context.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.models.Agency;

class AgencyPolicyClickListener implements View.OnClickListener {
    final AgencyAdapter adapter;
    final Agency agency;

    AgencyPolicyClickListener(final AgencyAdapter agencyAdapter, final Agency agency) {
        this.adapter = agencyAdapter;
        this.agency = agency;
    }

    @Override
    public void onClick(View v) {
        String agencyWebsite = agency.getAgencyEparticipationPolicyUrl();
        if (!agencyWebsite.startsWith("https://") && !agencyWebsite.startsWith("http://"))
            agencyWebsite = "http://" + agencyWebsite;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(agencyWebsite));
        adapter.context.startActivity(browserIntent);
    }
}
