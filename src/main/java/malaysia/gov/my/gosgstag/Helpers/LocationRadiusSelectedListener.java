/*
 * Mirrors the category listener for the radius spinner of the advance search dialog. A non-empty
 * radius is stored as text and value, its missing hint is hidden, and its label and frame are
 * restyled. Submit turns on only when the category hint is hidden too and locationReady is true,
 * so the button needs both spinners set and a location ready.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.R;

class LocationRadiusSelectedListener implements AdapterView.OnItemSelectedListener
{
    // members
    final AdvanceSearchDialog host;

    LocationRadiusSelectedListener(AdvanceSearchDialog author)
    {
        host = author;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
        host.selectedRadiusText = host.radiusAdapter.getItem(i);
        // Text and value come from the same position, so they describe the same radius entry.
        host.selectedRadiusValue = host.radiusAdapter.getValue(i);

        // An empty text keeps the blank pair but does not disable submit; only onNothingSelected
        // turns the button off.
        if (!host.selectedRadiusText.equals("")) {

            host.missingRadiusText.setVisibility(View.GONE);

            // Reads the category hint's visibility as the category's validity flag, so the
            // category listener must hide that hint whenever it accepts a pick.
            if (host.missingCategoryText.getVisibility() == View.GONE && host.locationReady) {
                host.submitButton.setBackground(host.activity.getResources().getDrawable(R.drawable.roundedbutton3));
                host.submitButton.setEnabled(true);
            }

            host.radiusLabel.setTextColor(host.activity.getResources().getColor(R.color.Black));
            host.radiusLayout.setBackground(host.activity.getResources().getDrawable(R.drawable.roundedview_boarder2));
        }

        try {
            // this will change the text color of the current selection in
            // the spinner.
            ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {
        host.selectedRadiusText = "";
        host.selectedRadiusValue = "";
        host.missingRadiusText.setVisibility(View.VISIBLE);
        // Disabling here means a submit already enabled through the category side is turned off
        // again until a radius is chosen.
        host.submitButton.setBackground(host.activity.getResources().getDrawable(R.drawable.roundedbutton5));
        host.submitButton.setEnabled(false);
    }
}
