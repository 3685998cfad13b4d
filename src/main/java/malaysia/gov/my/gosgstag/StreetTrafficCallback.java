/*
 * Fills the traffic screen after a street traffic request. The current condition comes from the
 * colour name passed in, while the one, two and three hour projections come from colour names in
 * the response. Each colour is mapped through colorForName and falls back to grey on any
 * exception. On HTTP success the projection panel slides in and the street field shows message. An
 * HTTP error shows a toast with the code and hides the panel. A transport failure shows the panel
 * with the colour views hidden and the error label visible.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.StreetTrafficResponse;

class StreetTrafficCallback implements retrofit2.Callback<StreetTrafficResponse>
{

    final TraficInfo trafficInfo;
    /**
     * Colour name for the current condition, supplied by the caller rather than read from this
     * response.
     */
    final String colorCode;
    /**
     * Text written into the street name field on both the success path and the failure path.
     */
    final String message;

    StreetTrafficCallback(TraficInfo info, String colorCode, String message)
    {
        this.trafficInfo = info;
        this.colorCode = colorCode;
        this.message = message;
    }

    @Override
    public void onResponse(retrofit2.Call<StreetTrafficResponse> call, retrofit2.Response<StreetTrafficResponse> response)
    {

        // The search flag and progress indicator are reset before the status check, so both clear
        // for success and error codes alike.
        trafficInfo.streetSearchActive = false;
        trafficInfo.progressIndicator.setVisibility(View.GONE);


        if (response.isSuccessful())
        {

            try
            {
                // An unknown or null colour name that makes colorForName throw gives a grey view
                // instead.
                trafficInfo.currProjView.setBackgroundColor(trafficInfo.colorForName(colorCode));
            }
            catch (Exception e)
            {
                trafficInfo.currProjView.setBackgroundColor(Color.GRAY);
            }
            trafficInfo.currProjView.setVisibility(View.VISIBLE);
            //one hour
            try
            {
                String color = response.body().getData().getStatus().getOnehour().getColor();
                trafficInfo.oneProjView.setBackgroundColor(trafficInfo.colorForName(color));
            }
            catch (Exception e)
            {
                trafficInfo.oneProjView.setBackgroundColor(Color.GRAY);
            }
            trafficInfo.oneProjView.setVisibility(View.VISIBLE);
            //two hours
            try
            {
                String color = response.body().getData().getStatus().getTwohours().getColor();
                trafficInfo.twoProjView.setBackgroundColor(trafficInfo.colorForName(color));
            }
            catch (Exception e)
            {
                trafficInfo.twoProjView.setBackgroundColor(Color.GRAY);
            }
            trafficInfo.twoProjView.setVisibility(View.VISIBLE);
            //three hours
            try
            {
                String color = response.body().getData().getStatus().getThreehours().getColor();
                trafficInfo.threeProjView.setBackgroundColor(trafficInfo.colorForName(color));
            }
            catch (Exception e)
            {
                trafficInfo.threeProjView.setBackgroundColor(Color.GRAY);
            }
            trafficInfo.threeProjView.setVisibility(View.VISIBLE);
            // The panel is made visible before its animation starts below.
            trafficInfo.projectionLayout.setVisibility(View.VISIBLE);

            trafficInfo.streetNameEdit.setText(message);
            Animation animation = AnimationUtils.loadAnimation(trafficInfo, R.anim.slide_out_top_bottom);

            trafficInfo.projectionLayout.startAnimation(animation);
            // Hides any error label left from an earlier failed request.
            trafficInfo.errorLabel.setVisibility(View.GONE);
        }
        else
        {

            // If showing the toast throws, the panel and label are left as they were.
            try
            {
                Toast.makeText(trafficInfo, "Error code: " + response.code(), Toast.LENGTH_LONG).show();

                trafficInfo.projectionLayout.setVisibility(View.GONE);
                trafficInfo.errorLabel.setVisibility(View.GONE);

            }
            catch (Exception e2)
            {

            }

        }
    }

    @Override
    public void onFailure(retrofit2.Call<StreetTrafficResponse> call, Throwable t)
    {

        try
        {
            // On a transport failure the flag and indicator are reset here, inside the try, unlike
            // the response path.
            trafficInfo.streetSearchActive = false;
            trafficInfo.progressIndicator.setVisibility(View.GONE);
            // The colour views are hidden but the panel itself is shown, so only the street text
            // and the error label appear.
            trafficInfo.currProjView.setVisibility(View.GONE);
            trafficInfo.oneProjView.setVisibility(View.GONE);
            trafficInfo.twoProjView.setVisibility(View.GONE);
            trafficInfo.threeProjView.setVisibility(View.GONE);
            trafficInfo.projectionLayout.setVisibility(View.VISIBLE);

            trafficInfo.streetNameEdit.setText(message);
            Animation animation = AnimationUtils.loadAnimation(trafficInfo, R.anim.slide_out_top_bottom);

            trafficInfo.projectionLayout.startAnimation(animation);

            trafficInfo.errorLabel.setVisibility(View.VISIBLE);

        }
        catch (Exception e)
        {

            // If the panel update throws, the fallback shows the failure message in a toast and
            // hides both the panel and the error label.
            Toast.makeText(trafficInfo, t.getMessage(), Toast.LENGTH_LONG).show();
            trafficInfo.projectionLayout.setVisibility(View.GONE);
            trafficInfo.errorLabel.setVisibility(View.GONE);
        }
    }
}
