/*
 * Fills AddFamilyMemberFragment's country spinner from the country list response. On success, each
 * country becomes a "name#id" entry, and an empty entry is appended and selected as the starting
 * value. Touch and selection listeners are then attached, and a loaded flag is added before the
 * fragment is asked to fill the form. Any other response, or a failed call, only shows a toast.
 */
package malaysia.gov.my.gosgstag.forms;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.CountryResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressCountry;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FamilyMemberCountryCallback implements Callback<CountryResponse> {

    final AddFamilyMemberFragment owner;

    FamilyMemberCountryCallback(AddFamilyMemberFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            List<String> countryNames = new ArrayList<>();
            for (AddressCountry country : response.body().getCountryList()) {
                countryNames.add(country.getCountryName() + "#" + country.getCountryId());
            }
            countryNames.add("");
            owner.countryAdapter = owner.new HintSpinnerAdapter(owner.getContext(), android.R.layout.simple_spinner_item, countryNames);
            owner.countryAdapter.setDropDownViewResource(R.layout.spinner_item2);
            owner.countrySpinner.setAdapter(owner.countryAdapter);
            // The appended empty entry is selected, so no country is chosen at first.
            owner.countrySpinner.setSelection(owner.countryAdapter.getPosition(""));
            owner.countrySpinner.setOnTouchListener(new CountryTouchListener(this));
            owner.countrySpinner.setOnItemSelectedListener(new CountrySelectListener(this));
            // The flag is added before fillFormWhenReady, so that call already counts this list as
            // loaded.
            owner.loadedFlags.add(true);
            owner.fillFormWhenReady();
        } else {
            try {
                // An unsuccessful response, or a status other than "SUCCESS", ends here and only
                // shows the HTTP status code.
                Toast.makeText(owner.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<CountryResponse> call, Throwable t) {
        try {
            Toast.makeText(owner.getContext(), "Couldn't get countries list.", Toast.LENGTH_LONG).show();
        } catch(Exception e) {

        }
    }
}
