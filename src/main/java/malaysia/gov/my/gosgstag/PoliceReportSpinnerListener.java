/*
 * Keeps the police report screen's selectedYear in step with the year spinner and turns the shown
 * year text black.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PoliceReportSpinnerListener implements AdapterView.OnItemSelectedListener {
    PoliceReportSpinnerListener(PoliceReport report){
        this.report = report;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        report.selectedYear = report.yearAdapter.getItem(position);
        // The spinner's first child is the shown year; a missing or non-text child is ignored.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception ignored){}
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With nothing selected, the year falls back to the adapter's first item.
        report.selectedYear = report.yearAdapter.getItem(0);
    }

    final PoliceReport report;
}
