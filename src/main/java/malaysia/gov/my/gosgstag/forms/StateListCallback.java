/*
 * Receives the state list for the add-family-member form and fills the state spinner with '
 * name#id' entries plus an empty entry. It selects that empty entry and attaches a selection
 * listener that reaches the fragment through this callback. On success it adds one entry to
 * loadedFlags and calls fillFormWhenReady. A reply that is not a success shows its HTTP code in a
 * toast, and a network failure shows the error message.
 */
package malaysia.gov.my.gosgstag.forms;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.StateResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressState;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StateListCallback implements Callback<StateResponse> {

    final AddFamilyMemberFragment owner;

    StateListCallback(AddFamilyMemberFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<StateResponse> call, Response<StateResponse> response) {
        // Both a 2xx reply and a SUCCESS status in the body are required to fill the spinner.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            List<String> countryNames = new ArrayList<>();
            for (AddressState country : response.body().getStateList()) {
                // Each entry starts with a space and joins name and id with '#', e.g. ' Perak#8'.
                countryNames.add(" " + country.getStateName() + "#" + country.getStateId());
            }
            countryNames.add("");
            owner.stateAdapter = owner.new HintSpinnerAdapter(owner.getContext(), android.R.layout.simple_spinner_item, countryNames);
            owner.stateAdapter.setDropDownViewResource(R.layout.spinner_item2);
            owner.stateSpinner.setAdapter(owner.stateAdapter);
            // Starting on the empty entry leaves no state chosen until the user picks one or the
            // form is filled.
            owner.stateSpinner.setSelection(owner.stateAdapter.getPosition(""));
            owner.stateSpinner.setOnItemSelectedListener(new StateSelectListener(this));
            // The flag is added only on success, so a failed load never counts toward loadedFlags.
            owner.loadedFlags.add(true);
            owner.fillFormWhenReady();
        } else {
            // Toast errors, such as having no context, are ignored.
            try {
                Toast.makeText(owner.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<StateResponse> call, Throwable t) {
        try {
            Toast.makeText(owner.getContext(), "Error: " + t.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }
}
