/*
 * Copies the chosen status label into the activity's keyword field and its code into startDate.
 * The code is cleared when the label is blank, and both fields are cleared when nothing is
 * selected.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ApplicationMngtSpinnerListener implements AdapterView.OnItemSelectedListener
{
    final ApplicationMngtActivity activity;

    ApplicationMngtSpinnerListener(ApplicationMngtActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.keyword = activity.statusAdapter.getItem(position);
        activity.startDate = activity.statusAdapter.getCodeAt(position);

        // A blank label means no status, so its code is not kept.
        if (activity.keyword.equals("")) {
            activity.startDate = null;
        }

        // Same black recolour of the shown label as the service dropdown, with any exception
        // ignored.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.keyword = null;
        activity.startDate = null;
    }


}
