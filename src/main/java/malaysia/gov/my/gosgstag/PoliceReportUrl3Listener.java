/*
 * Opens the report's third link in a browser activity through an ACTION_VIEW intent built from the
 * report details.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.PDRM.ReportDetails;

class PoliceReportUrl3Listener implements View.OnClickListener {
    PoliceReportUrl3Listener(PoliceReport report, ReportDetails details){
        this.report = report;
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        String url = details.getPem3Url();
        if(!url.startsWith("https://") && !url.startsWith("http://")){
            url = "http://" + url;
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        v.getContext().startActivity(i);
    }

    final ReportDetails details;
    final PoliceReport report;
}
