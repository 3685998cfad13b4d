/*
 * Handles the country-list response for the personal details form by building one adapter of
 * "name#id" strings plus a trailing blank entry. The adapter is shared by the permanent and
 * correspondence country spinners, whose selection listeners are attached before each spinner is
 * preselected from the user's saved address. When a saved country cannot be read, the user's own
 * country is used instead. When the resulting string is not in the list, the blank entry is chosen
 * and the state, city and postcode inputs are cleared. A failed or non-SUCCESS response only shows
 * a toast.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.CountryResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressCountry;
import malaysia.gov.my.gosgstag.R;

//load list of countries
class CountryListCallback implements retrofit2.Callback<CountryResponse> {
    final PersonalDetailsFragment owner;

    CountryListCallback(PersonalDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(retrofit2.Call<CountryResponse> call, retrofit2.Response<CountryResponse> response) {

        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            ArrayList<String> countryList = new ArrayList<>();

            for (AddressCountry country : response.body().getCountryList()) {
                // The id suffix keeps entries distinct and lets getPosition below match name and
                // id together. For example, a saved country named Japan with id 5 matches only the
                // entry "Japan#5".
                countryList.add(country.getCountryName() + "#" + country.getCountryId());
            }
            countryList.add("");//store empty value for no selection

            // One adapter serves both spinners, so the two lists show the same entries in the same
            // order.
            owner.countryAdapter = owner.new HintSpinnerAdapter(owner.getContext(), android.R.layout.simple_spinner_item, countryList);
            owner.countryAdapter.setDropDownViewResource(R.layout.spinner_item2);
            owner.countrySpinner.setAdapter(owner.countryAdapter);
            owner.corrCountrySpinner.setAdapter(owner.countryAdapter);

            // The listeners are attached before the setSelection calls below, so they are in place
            // when those preselections are reported.
            owner.countrySpinner.setOnItemSelectedListener(new PermanentCountryListener(CountryListCallback.this));
            owner.corrCountrySpinner.setOnItemSelectedListener(new CorrespondenceCountryListener(CountryListCallback.this));

            try {
                // Any null along the user, address or permanent-country chain throws here and
                // sends control to the fallback. If the user's country is also null,
                // permanentCountryName and newCountryId keep whatever values they had.
                owner.permanentCountryName = owner.user.getAddress().getPermanentAddressCountry().getCountryName() + "#" + owner.user.getAddress().getPermanentAddressCountry().getCountryId();
                owner.newCountryId = owner.user.getAddress().getPermanentAddressCountry().getCountryId();
            } catch (Exception e2) {
                if (owner.user.getCountry() != null) {//default permanent country will be the user's country
                    owner.permanentCountryName = owner.user.getCountry().getCountryName() + "#" + owner.user.getCountry().getCountryId();
                    owner.newCountryId = owner.user.getCountry().getCountryId();
                }
            }

            try {
                int permanentPosition = owner.countryAdapter.getPosition(owner.permanentCountryName);
                if (permanentPosition < 0) {
                    // A string that is not in the list gives a negative index, and this throw
                    // routes that case into the same fallback as any other failure.
                    throw new IllegalStateException("Country not in list");
                }
                owner.countrySpinner.setSelection(permanentPosition);//inorder to select the chosen country
                owner.missingCountryLabel.setVisibility(View.GONE);//hide warning

            } catch (Exception ex3) {//if not found in list
                // The fallback clears the stored name, moves the spinner to the position at
                // getCount(), shows the missing-country warning and empties the permanent state,
                // city and postcode inputs.
                owner.permanentCountryName = "";
                owner.countrySpinner.setSelection(owner.countryAdapter.getCount());
                owner.missingCountryLabel.setVisibility(View.VISIBLE);
                owner.stateInput.setText("");
                owner.cityInput.setText("");
                owner.postcodeInput.setText("");
            }

            try {
                // Same lookup and fallback order as for the permanent address, writing the
                // correspondence fields instead.
                owner.corrCountryName = owner.user.getAddress().getCorrespondingAddressCountry().getCountryName() + "#" + owner.user.getAddress().getCorrespondingAddressCountry().getCountryId();
                owner.corrCountryId = owner.user.getAddress().getCorrespondingAddressCountry().getCountryId();
            } catch (Exception e2) {
                if (owner.user.getCountry() != null) {//default correspondence country will be the user's country
                    owner.corrCountryName = owner.user.getCountry().getCountryName() + "#" + owner.user.getCountry().getCountryId();
                    owner.corrCountryId = owner.user.getCountry().getCountryId();
                }
            }

            try {
                int corrPosition = owner.countryAdapter.getPosition(owner.corrCountryName);
                if (corrPosition < 0) {
                    throw new IllegalStateException("Country not in list");
                }
                owner.corrCountrySpinner.setSelection(corrPosition);//inorder to select the chosen country
            } catch (Exception ex3) {//if not found in list
                // Unlike the permanent branch, no warning label is shown for the correspondence
                // country.
                owner.corrCountryName = "";
                owner.corrCountrySpinner.setSelection(owner.countryAdapter.getCount());
                owner.corrStateInput.setText("");
                owner.corrCityInput.setText("");
                owner.corrPostcodeInput.setText("");
            }

        } else {
            try {
                // Wrapped in try so that a toast failure, such as a missing context after the
                // fragment detaches, does not escape the callback.
                Toast.makeText(owner.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ex2) {
            }
        }
    }


    @Override
    public void onFailure(retrofit2.Call<CountryResponse> call, Throwable t) {
        try {
            // A network or parsing failure leaves both spinners as they were; only this message is
            // shown.
            Toast.makeText(owner.getContext(), "Couldn't get countries list.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }
}
