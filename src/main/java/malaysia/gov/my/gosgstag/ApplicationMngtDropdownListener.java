/*
 * Reacts to a choice in the service dropdown by copying the chosen label into selectedService and
 * its code into statusCode on the activity. A blank label drops the code. Any other choice reveals
 * the advanced options panel and resets the search through the activity.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.TextView;

class ApplicationMngtDropdownListener implements AdapterView.OnItemSelectedListener
{
    final ApplicationMngtActivity activity;

    ApplicationMngtDropdownListener(ApplicationMngtActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        activity.selectedService = activity.submissionAdapter.getItem(position);
        activity.statusCode = activity.submissionAdapter.getCodeAt(position);

        // A label equal to "" stands for no service, so no code is kept for it.
        if (activity.selectedService.equals(""))
        {
            activity.statusCode = null;
        } else
            {
            //show the advanced options layout if it is still hidden
            if (activity.moreOptLayout.getVisibility() == View.GONE) {

                // The fade-in runs only when the panel goes from hidden to shown; later choices
                // leave the panel as it is.
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in_expand);
                activity.moreOptLayout.startAnimation(animation);
                activity.moreOptLayout.setVisibility(View.VISIBLE);
            }

            activity.resetSearch();
        }

        // Recolours the spinner's shown label black; any exception, such as a first child that is
        // missing or not a TextView, is ignored.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With no selection, both the label and the code are cleared.
        activity.selectedService = null;
        activity.statusCode = null;
    }
}
