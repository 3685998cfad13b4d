/*
 * Reacts to selections in SchoolFilterDialog's state spinner. It stores the item's label and
 * secondary value into the dialog's fields. For a non-empty label it also hides the missing-state
 * text and restores the field's normal style. The submit button is enabled only once the category
 * and type error texts are also hidden. Every selection then calls fetchResults. When nothing is
 * selected, both fields are cleared, the state error is shown and submit is disabled.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.R;

class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    final SchoolFilterDialog screen;

    CategorySpinnerListener(SchoolFilterDialog screen) {
        this.screen = screen;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        screen.stateLabel2 = screen.stateAdapter.getItem(position);
        screen.stateCode = screen.stateAdapter.getSecondaryValue(position);

        // An item whose label is empty leaves the error text and the button unchanged, but
        // fetchResults below still runs.
        if (!screen.stateLabel2.equals("")) {
            screen.missingStateText.setVisibility(View.GONE);
            // All three missing texts must be gone. For example, with a state chosen but the
            // category text still visible, the button stays disabled.
            if (screen.missingCatText.getVisibility() == View.GONE && screen.missingTypeText.getVisibility() == View.GONE) {
                screen.submitButton.setBackground(screen.activity.getResources().getDrawable(R.drawable.roundedbutton3));
                screen.submitButton.setEnabled(true);
            }
            screen.stateLabel.setTextColor(screen.activity.getResources().getColor(R.color.Black));
            screen.stateLayout.setBackground(screen.activity.getResources().getDrawable(R.drawable.roundedview_boarder2));
        }
        screen.fetchResults();
        // Colours the spinner's visible selected view (child 0) black. A missing child or a
        // non-TextView causes an exception that is ignored.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        screen.stateLabel2 = "";
        screen.stateCode = "";
        screen.missingStateText.setVisibility(View.VISIBLE);
        screen.submitButton.setBackground(screen.activity.getResources().getDrawable(R.drawable.roundedbutton5));
        screen.submitButton.setEnabled(false);
    }
}
