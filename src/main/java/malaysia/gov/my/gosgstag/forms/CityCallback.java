package malaysia.gov.my.gosgstag.forms;

import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.CityResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressCity;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills one of two city dropdowns. When primary is true it fills the permanent fields; otherwise
 * it fills the correspondence fields.
 */
class CityCallback implements Callback<CityResponse> {
    final PersonalDetailsFragment form;
    final boolean primary;
    CityCallback(PersonalDetailsFragment form, boolean primary) { this.form = form; this.primary = primary; }
    @Override
    public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {

        // body() is read only after isSuccessful, and the list is built only when the status is
        // "SUCCESS".
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {

            ArrayList<String> cityList = new ArrayList<>();

            Log.d("MYCHECK", "getCityList size " + response.body().getCityList().size());

            for (AddressCity city : response.body().getCityList()) {
                // Each entry is " name#id"; for example, city A with id 12 becomes " A#12".
                cityList.add(" " + city.getCityName() + "#" + city.getCityId());
            }

            // Each field gets its own listener set, so the two dropdowns never share state
            // handlers.
            if(primary) {
                form.cityAdapter = form.new ValueLabelAdapter(form.getContext(),
                        R.layout.spinner_item2, cityList);

                form.cityInput.setAdapter(form.cityAdapter);
                // With threshold 1, a single character, such as the clear click's space, opens
                // suggestions.
                form.cityInput.setThreshold(1);

                form.cityInput.setOnItemClickListener(new PermanentCityItemClickListener(this));

                form.cityInput.setOnDismissListener(new PermanentCityDismissListener(this));

                form.cityInput.setOnClickListener(new PermanentCityClearClickListener(this));
            }
            else {
                form.corrCityAdapter = form.new ValueLabelAdapter(form.getContext(),
                        R.layout.spinner_item2, cityList);

                form.corrCityInput.setAdapter(form.corrCityAdapter);
                form.corrCityInput.setThreshold(1);

                form.corrCityInput.setOnItemClickListener(new CorrespondingCityItemClickListener(this));

                form.corrCityInput.setOnDismissListener(new CityDismissListener(this));

                form.corrCityInput.setOnClickListener(new CityClearClickListener(this));
            }

        } else {
            try {
                // Any exception from showing the toast is swallowed.
                Toast.makeText(form.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * On failure the dropdown keeps whatever adapter it already had.
     */
    @Override
    public void onFailure(Call<CityResponse> call, Throwable t) {
        try {
            Toast.makeText(form.getContext(), "Error: " + t.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }
}
