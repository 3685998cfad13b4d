/*
 * Checks the police report form and, if it passes, submits the report number joined to the
 * selected year by '/'.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class PoliceReportSubmitListener implements View.OnClickListener {
    PoliceReportSubmitListener(PoliceReport report){
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        // A visible progress indicator means a request is under way, so repeated taps are ignored.
        if(report.progressIndicator.getVisibility() == View.VISIBLE)
            return;

        report.hideKeyboard();
        report.resultScroll.setVisibility(View.GONE);
        report.noResultText.setVisibility(View.GONE);
        report.numberErrorText.setVisibility(View.GONE);

        // A number under six characters, or an empty year, only shows the error text. Input
        // '123456' with year Y is sent as '123456/Y'.
        if (report.reportNumInput.getText().toString().length() < 6 ||
                report.selectedYear.equals(""))
            report.numberErrorText.setVisibility(View.VISIBLE);
        else
            report.reportHelper.submitPoliceReport(report.progressIndicator, report.reportNumInput.getText().toString() +
                            "/" + report.selectedYear,
                    "51", "116");
    }

    final PoliceReport report;
}
