/*
 * Reacts to the category spinner of a SchoolFilterDialog by writing the chosen label and code back
 * into the dialog's fields, then refreshing results and the institution list. A non-empty label
 * clears the category warning and enables submit once the state and type warnings are hidden too,
 * while the empty entry stands for no choice. When nothing is selected, the category is reset and
 * submit is disabled.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.R;

class FirstSpinnerItemSelectedListener
        implements AdapterView.OnItemSelectedListener
{

    FirstSpinnerItemSelectedListener(SchoolFilterDialog form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Label and code come from the same adapter position, so they stay paired.
        this.form.categoryLabel = this.form.categoryAdapter.getItem(position);
        this.form.categoryCode = this.form.categoryAdapter.getSecondaryValue(position);
        if (!this.form.categoryLabel.equals(""))
        {
            this.form.missingCatText.setVisibility(View.GONE);
            // Submit is enabled only when the state, type and category warnings are all gone; for
            // example, choosing a category while the type warning still shows leaves it disabled.
            if ((this.form.missingStateText.getVisibility() == View.GONE) && (this.form.missingTypeText.getVisibility() == View.GONE))
            {
                this.form.submitButton.setBackground(this.form.activity.getResources().getDrawable(R.drawable.roundedbutton3));
                this.form.submitButton.setEnabled(true);
            }
            this.form.catLabel.setTextColor(this.form.activity.getResources().getColor(R.color.Black));
            this.form.catLayout.setBackground(this.form.activity.getResources().getDrawable(R.drawable.roundedview_boarder2));
        }
        // Runs for the empty entry too, so clearing the category still refreshes results and the
        // institution filter.
        this.form.fetchResults();
        this.form.applyInstitutionFilter(this.form.categoryLabel);
        if (!this.form.categoryLabel.equals(""))
        {
            this.form.showHideLayout.setVisibility(View.VISIBLE);
        }
        else
        {

            this.form.showHideLayout.setVisibility(View.GONE);
        }
        // Child 0 is the spinner's selected-item view; if it is absent or not a TextView, the
        // exception is swallowed and the color stays.
        try
        {
            ((TextView)parent.getChildAt(0)).setTextColor(Color.BLACK);
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Disables submit whatever the other spinners hold.
        this.form.categoryLabel = "";
        this.form.categoryCode = "";
        this.form.missingCatText.setVisibility(View.VISIBLE);
        this.form.submitButton.setBackground(this.form.activity.getResources().getDrawable(R.drawable.roundedbutton5));
        this.form.submitButton.setEnabled(false);
    }

    final SchoolFilterDialog form;
}
