/*
 * On click, opens a fixed PDF from the app's documents URL in whatever app handles ACTION_VIEW for
 * that link.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PoliceReportStatusClickListener implements View.OnClickListener
{
    final PoliceReport report;


    PoliceReportStatusClickListener(PoliceReport report2)
    {
        report = report2;
    }

    @Override
    public void onClick(View v)
    {
        // replace binds to the file-name literal only, so its spaces become %20 while the base URL
        // from GlobalClass is used unchanged.
        String link = ((GlobalClass) report.getApplicationContext()).getDocumentsUrl() + "PDRM - Semakan Status Repot Polis.pdf".replace(" ", "%20");
        Intent statusDoc = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        report.startActivity(statusDoc);
    }
}
