/*
 * Handles the Retrofit reply to the blood-type lookup on the health screen. On a SUCCESS reply it
 * builds spinner entries of the form bloodType#id plus a trailing empty entry, attaches a
 * BloodTypeAdapter and a HealthSpinnerListener to the spinner, and only then asks
 * healthRecordHelper to fetch the current page of records. On an HTTP error, a non-SUCCESS status
 * or a network failure it hides the progress view and shows a toast.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.BloodTypeResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.BloodTypeItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HealthBloodTypeCallback implements Callback<BloodTypeResponse>
{
    final HealthActivity activity;


    HealthBloodTypeCallback(HealthActivity activity2)
    {
        activity = activity2;
    }

    @Override
    public void onResponse(Call<BloodTypeResponse> call, Response<BloodTypeResponse> response)
    {
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS"))
        {
            try
            {
                ArrayList<String> bloodTypeData = new ArrayList<String>();
                for (BloodTypeItem bType : response.body().getList())
                {
                    // Each entry joins name and id with '#', so type A+ with id 3 gives "A+#3";
                    // the adapter receives these combined strings.
                    bloodTypeData.add(bType.getBloodType() + "#" + bType.getId());
                }
                // The empty string is appended after all real types, so it is the last item.
                bloodTypeData.add("");
                activity.bloodTypeAdapter = activity.new BloodTypeAdapter(activity, android.R.layout.simple_spinner_item, bloodTypeData);
                activity.bloodTypeAdapter.setDropDownViewResource(R.layout.spinner_item2);
                activity.bloodTypeSpinner.setAdapter(activity.bloodTypeAdapter);
                // The selection listener is built from this callback, not from the activity.
                activity.bloodTypeSpinner.setOnItemSelectedListener(new HealthSpinnerListener(this));

                // Record paging starts only here, so the error and failure paths leave the records
                // unfetched.
                activity.healthRecordHelper.fetchPage(activity.progressView, activity.currentPage, activity.pageSize);
            } catch (Exception e)
            {
                // An exception anywhere in this setup is printed and skips the remaining steps,
                // including the record fetch.
                e.printStackTrace();
            }

        } else
        {
            try
            {
                activity.progressView.setVisibility(View.GONE);
                Toast.makeText(activity, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e)
            {
            }
        }
    }

    @Override
    public void onFailure(Call<BloodTypeResponse> call, Throwable t)
    {
        try
        {
            activity.progressView.setVisibility(View.GONE);
            // Without a response there is no HTTP code to show, so the error_login string is used
            // instead.
            Toast.makeText(activity, activity.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
        } catch (Exception e)
        {
        }
    }
}
