/*
 * Keeps ExamResultActivity's chosen slip name in step with its spinner, and shows the print button
 * only while a real slip is chosen. A cleared selection empties the name and hides the button.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ResultSlipSpinnerListener implements AdapterView.OnItemSelectedListener {
    ResultSlipSpinnerListener(ExamResultActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedSlipName = activity.slipAdapter.getItem(position);
        // An empty name and the prompt entry both count as no choice, so choosing the prompt again
        // hides the button.
        if (!activity.selectedSlipName.equals("") &&
                !activity.selectedSlipName.equals(activity.getResources().getString(R.string.result_slip_select)))
            activity.printSlipButton.setVisibility(View.VISIBLE);
        else
            activity.printSlipButton.setVisibility(View.GONE);

        // The shown item's text is recolored black where possible; any failure is ignored.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception ex){}
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.selectedSlipName = "";
        activity.printSlipButton.setVisibility(View.GONE);
    }

    final ExamResultActivity activity;
}
