/*
 * Text watcher for the police report number field that enables the search button only while the
 * field has text. When the text becomes empty it disables the button and gives it roundedbutton5,
 * sets the report_err error, requests focus, and turns the label red with the roundedview_boarder4
 * border; any non-empty text reverses all of this.
 */
package malaysia.gov.my.gosgstag;

import android.text.Editable;
import android.text.TextWatcher;

class PoliceReportTextWatcher implements TextWatcher
{
    final PoliceReport report;


    PoliceReportTextWatcher(PoliceReport report2)
    {
        report = report2;
    }

    /**
     * Only afterTextChanged reacts; the two earlier hooks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // Whitespace counts as text, so a single space enables the button.
        if (editable.toString().equals(""))
        {
            report.searchButton.setEnabled(false);
            report.searchButton.setBackground(report.getResources().getDrawable(R.drawable.roundedbutton5));
            report.reportNumInput.setError(report.getResources().getString(R.string.report_err));
            report.reportNumInput.requestFocus();
            report.reportNumLabel.setTextColor(report.getResources().getColor(R.color.SeaRed));
            report.numLayout.setBackground(report.getResources().getDrawable(R.drawable.roundedview_boarder4));
        } else
        {
            report.searchButton.setEnabled(true);
            report.searchButton.setBackground(report.getResources().getDrawable(R.drawable.roundedbutton3));
            report.reportNumInput.setError(null);
            report.reportNumLabel.setTextColor(report.getResources().getColor(R.color.Black));
            report.numLayout.setBackground(report.getResources().getDrawable(R.drawable.roundedview_boarder2));
        }
    }
}
