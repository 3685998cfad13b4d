/*
 * Fills the permanent-address state dropdown of a PersonalDetailsFragment when the state list call
 * returns. On a SUCCESS reply it turns each state into a " name#id" label and installs a
 * ValueLabelAdapter on stateInput. It then hooks up the pick, dismiss and clear listeners, each
 * given this callback so they reach the fragment through owner. Last, it reloads the cities and
 * postcodes of the saved permanent address, passing true for the permanent side. A failed or
 * non-SUCCESS reply only shows a toast.
 */
package malaysia.gov.my.gosgstag.forms;

import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.StateResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressState;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddressStateCallback implements Callback<StateResponse> {
    final PersonalDetailsFragment owner;

    AddressStateCallback(PersonalDetailsFragment formSegmentSub) {
        owner = formSegmentSub;
    }

    @Override
    public void onResponse(Call<StateResponse> call, Response<StateResponse> response) {
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {

            ArrayList<String> stateNames = new ArrayList<>();
            for(AddressState state : response.body().getStateList()){
                // For example, a state named X with id 14 becomes " X#14". The pick listeners
                // later read a position's name and id back through this adapter's getItem and
                // idAt.
                stateNames.add(" " + state.getStateName() + "#" + state.getStateId());
            }

            owner.stateAdapter = owner.new ValueLabelAdapter(owner.getActivity(),R.layout.spinner_item2,stateNames);
            owner.stateInput.setAdapter(owner.stateAdapter);
            // Suggestions open after one typed character.
            owner.stateInput.setThreshold(1);
            owner.stateInput.setOnItemClickListener(new SuggestionItemClickListener(this));

            owner.stateInput.setOnDismissListener(new SuggestionDismissListener(this));

            owner.stateInput.setOnClickListener(new ClearSuggestionListener(this));

            // If any part of the saved permanent address is missing, the getter chain throws and
            // the catch skips the remaining loads, leaving the form usable.
            try{
                owner.fetchCities(owner.user.getAddress().getPermanentAddressState().getStateId(),true);
                owner.fetchPostcodes(owner.user.getAddress().getPermanentAddressCity().getCityId(),true);
            }catch (Exception ex){
            }

        } else {
            // getActivity() returns null once the fragment is detached; the catch keeps the toast
            // from crashing in that case.
            try {
                Toast.makeText(owner.getActivity(),"Error code: " + response.code(),Toast.LENGTH_LONG).show();
            } catch (Exception e) {

            }
        }}

    @Override
    public void onFailure(Call<StateResponse> call, Throwable t) {
        try {
            Toast.makeText(owner.getActivity(),"Error: " + t.getMessage(),Toast.LENGTH_LONG).show();
        } catch (Exception e) {

        }
    }
}
