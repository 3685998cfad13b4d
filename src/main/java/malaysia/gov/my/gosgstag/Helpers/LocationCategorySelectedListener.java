/*
 * Keeps the advance search dialog's category choice and its submit button in step with the
 * category spinner. A non-empty pick stores the text and value, hides the missing-category hint,
 * and restyles the label and frame. It enables submit only when the radius hint is hidden too and
 * locationReady is set. When the selection is lost, both values are cleared, the hint is shown and
 * submit is disabled with the inactive style. LocationRadiusSelectedListener checks the same
 * condition from the radius side, so either listener can be the one that enables submit.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.R;

class LocationCategorySelectedListener implements AdapterView.OnItemSelectedListener {

    final AdvanceSearchDialog form;

    LocationCategorySelectedListener(AdvanceSearchDialog form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Both values come from the same position: the item text goes into selectedCategoryText
        // and the value into selectedCategoryValue.
        form.selectedCategoryText = form.categoryAdapter.getItem(i);
        form.selectedCategoryValue = form.categoryAdapter.getValue(i);
        // An empty text, such as the blank entry selected when the categories load, leaves the
        // hint and the submit button unchanged.
        if (!form.selectedCategoryText.equals("")) {
            form.missingCategoryText.setVisibility(View.GONE);
            // Enable submit only once the other field is also valid
            if (form.missingRadiusText.getVisibility() == View.GONE && form.locationReady) {
                form.submitButton.setBackground(form.activity.getResources().getDrawable(R.drawable.roundedbutton3));
                form.submitButton.setEnabled(true);
            }

            form.categoryLabel.setTextColor(form.activity.getResources().getColor(R.color.Black));
            form.categoryLayout.setBackground(form.activity.getResources().getDrawable(R.drawable.roundedview_boarder2));
        }

        // The catch covers a spinner with no first child yet, or one that is not a TextView.
        try {
            ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        form.selectedCategoryText = "";
        form.selectedCategoryValue = "";
        form.missingCategoryText.setVisibility(View.VISIBLE);
        // The inactive background is set together with disabling, so the button's look matches its
        // state.
        form.submitButton.setBackground(form.activity.getResources().getDrawable(R.drawable.roundedbutton5));
        form.submitButton.setEnabled(false);
    }
}
