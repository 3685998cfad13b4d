package malaysia.gov.my.gosgstag.Helpers;

import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.BmiCategoryResponse;
import malaysia.gov.my.gosgstag.HealthActivity;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the BMI category found for a value to the health screen that asked for it: the activity
 * when the helper has one, otherwise the fragment. No loader is shown for this request.
 */
class BmiCategoryCallback implements Callback<BmiCategoryResponse> {
    final ApiRequestHelper helper;

    BmiCategoryCallback(ApiRequestHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onResponse(Call<BmiCategoryResponse> call, Response<BmiCategoryResponse> response) {
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            try {
                // The activity is assumed to be a HealthActivity, as in UserHealthCallback.
                if (helper.activity != null) {
                    ((HealthActivity) helper.activity).showBmiCategory(response.body().getObject());
                } else if (helper.navigator != null) {
                    helper.navigator.showBmiCategory(response.body().getObject());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Toast.makeText(helper.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<BmiCategoryResponse> call, Throwable t) {
        try {
            Toast.makeText(helper.context, helper.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }
}
