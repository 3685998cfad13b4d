/*
 * Handles the type spinner of a SchoolFilterDialog by storing the chosen label and code, clearing
 * the type warning and enabling submit when the state and category warnings are also hidden, then
 * refreshing results. Unlike the category listener, it leaves the institution filter and the extra
 * layout alone. When nothing is selected, the type is cleared and submit is disabled.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.R;

class SecondSpinnerItemSelectedListener
        implements AdapterView.OnItemSelectedListener
{

    SecondSpinnerItemSelectedListener(SchoolFilterDialog form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        this.form.typeLabel = this.form.typeAdapter.getItem(position);
        // The code is taken from the same position as the label, keeping the pair aligned.
        this.form.typeCode = this.form.typeAdapter.getSecondaryValue(position);
        if (!this.form.typeLabel.equals(""))
        {
            this.form.missingTypeText.setVisibility(View.GONE);
            // For example, with a type chosen but the state warning still visible, submit stays
            // disabled.
            if ((this.form.missingStateText.getVisibility() == View.GONE) && (this.form.missingCatText.getVisibility() == View.GONE))
            {
                this.form.submitButton.setBackground(this.form.activity.getResources().getDrawable(R.drawable.roundedbutton3));
                this.form.submitButton.setEnabled(true);
            }
            this.form.typeLabel2.setTextColor(this.form.activity.getResources().getColor(R.color.Black));
            this.form.typeLayout.setBackground(this.form.activity.getResources().getDrawable(R.drawable.roundedview_boarder2));
        }
        // Called for the empty entry as well, so deselecting a type still refreshes results.
        this.form.fetchResults();
        // Recolors the selected view black; a missing or non-text child is ignored.
        try
        {
            ((TextView)parent.getChildAt(0)).setTextColor(Color.BLACK);
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
        // Disables submit even if the other two spinners hold values.
        this.form.typeLabel = "";
        this.form.typeCode = "";
        this.form.missingTypeText.setVisibility(View.VISIBLE);
        this.form.submitButton.setBackground(this.form.activity.getResources().getDrawable(R.drawable.roundedbutton5));
        this.form.submitButton.setEnabled(false);
    }

    final SchoolFilterDialog form;
}
