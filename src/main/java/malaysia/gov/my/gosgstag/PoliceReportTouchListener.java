/*
 * Touch listener for the police report screen that reapplies the error or normal styling of the
 * report number field when a touch arrives, like PoliceReportTextWatcher but without touching the
 * search button.
 */
package malaysia.gov.my.gosgstag;

import android.view.MotionEvent;
import android.view.View;

class PoliceReportTouchListener implements View.OnTouchListener
{
    final PoliceReport report;


    PoliceReportTouchListener(PoliceReport report2)
    {
        report = report2;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // The check uses the text as it is at touch time, before any typing this touch leads to.
        if (report.reportNumInput.getText().toString().equals(""))
        {
            report.reportNumInput.setError(report.getResources().getString(R.string.report_err));
            report.reportNumInput.requestFocus();
            report.reportNumLabel.setTextColor(report.getResources().getColor(R.color.SeaRed));
            report.numLayout.setBackground(report.getResources().getDrawable(R.drawable.roundedview_boarder4));
        } else
        {
            report.reportNumInput.setError(null);
            report.reportNumLabel.setTextColor(report.getResources().getColor(R.color.Black));
            report.numLayout.setBackground(report.getResources().getDrawable(R.drawable.roundedview_boarder2));
        }
        // Returning false leaves the touch unconsumed, so the view still processes it.
        return false;
    }
}
