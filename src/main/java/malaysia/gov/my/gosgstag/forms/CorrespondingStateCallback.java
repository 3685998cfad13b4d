/*
 * Fills the corresponding-address state dropdown of a PersonalDetailsFragment when the state list
 * call returns. On a SUCCESS reply it builds " name#id" labels into corrStateAdapter and attaches
 * the corresponding pick, dismiss and clear listeners, each reaching the fragment through owner.
 * It then reloads the cities and postcodes of the saved corresponding address, passing false for
 * the corresponding side. A failed or non-SUCCESS reply only shows a toast.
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

class CorrespondingStateCallback implements Callback<StateResponse> {
    final PersonalDetailsFragment owner;

    CorrespondingStateCallback(PersonalDetailsFragment formSegmentSub) {
        owner = formSegmentSub;
    }

    @Override
    public void onResponse(Call<StateResponse> call, Response<StateResponse> response) {
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {

            ArrayList<String> stateNames = new ArrayList<>();
            for(AddressState state : response.body().getStateList()){
                // For example, a state named X with id 14 becomes " X#14".
                // CorrespondingStateItemClickListener reads the name and id back with getItem and
                // idAt.
                stateNames.add(" " + state.getStateName() + "#" + state.getStateId());
            }

            owner.corrStateAdapter = owner.new ValueLabelAdapter(owner.getActivity(),R.layout.spinner_item2,stateNames);
            owner.corrStateInput.setAdapter(owner.corrStateAdapter);
            owner.corrStateInput.setThreshold(1);
            owner.corrStateInput.setOnItemClickListener(new CorrespondingStateItemClickListener(this));

            owner.corrStateInput.setOnDismissListener(new CorrespondingDismissListener(this));

            // A tap on the field saves and blanks the current state, then reopens the list.
            owner.corrStateInput.setOnClickListener(new CorrespondingClearClickListener(this));

            // If the saved corresponding address lacks a state or city, the chain throws and the
            // catch skips the remaining loads.
            try{
                owner.fetchCities(owner.user.getAddress().getCorrespondingAddressState().getStateId(),false);
                owner.fetchPostcodes(owner.user.getAddress().getCorrespondingAddressCity().getCityId(),false);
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
