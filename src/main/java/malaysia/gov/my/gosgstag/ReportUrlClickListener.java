/*
 * Opens the URL from the report details in whatever app handles ACTION_VIEW for it.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.PDRM.ReportDetails;

class ReportUrlClickListener implements View.OnClickListener {
    final ReportDetails details;
    final PoliceReport report;

    ReportUrlClickListener(PoliceReport report, ReportDetails details) {
        this.report = report;
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        String url = details.getPem4Url();
        if (!url.startsWith("https://") && !url.startsWith("http://"))
            url = "http://" + url;
        Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Started from the clicked view's context.
        v.getContext().startActivity(urlIntent);
    }
}
