/*
 * Fills the citizenship spinner of AddFamilyMemberFragment from the user-type list reply. On
 * success it builds label#code strings, leaves out entries with code 3, and appends an empty entry
 * that becomes the initial selection. It then installs the adapter and selection listener, marks
 * the load done and lets the fragment fill the form. Any other outcome only shows a toast.
 */
package malaysia.gov.my.gosgstag.forms;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.UserTypeListItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.UserTypeResponse;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserTypeCallback implements Callback<UserTypeResponse> {
    final AddFamilyMemberFragment owner;

    UserTypeCallback(AddFamilyMemberFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<UserTypeResponse> call, Response<UserTypeResponse> response) {
        if (response.isSuccessful() &&
                response.body().getStatusCode().equals("SUCCESS")) {

            ArrayList<String> listItems = new ArrayList<String>();
            List<UserTypeListItem> userList = response.body().getUserTypeList();

            for (int i = 0; i < userList.size(); i++) {
                if (!userList.get(i).getUserTypeCode().equals("3")) {
                    // For example, a type name Citizen with code 1 becomes Citizen#1. Since every
                    // entry contains #, the empty string appended below is the only empty item, so
                    // getPosition finds it.
                    listItems.add(userList.get(i).getUserType() + "#" + userList.get(i).getUserTypeCode());
                }
            }

            listItems.add("");

            owner.citizenshipAdapter = owner.new HintSpinnerAdapter(owner.getContext(), android.R.layout.simple_spinner_item, listItems);
            owner.citizenshipAdapter.setDropDownViewResource(R.layout.spinner_item2);
            owner.citizenshipSpinner.setAdapter(owner.citizenshipAdapter);

            owner.citizenshipSpinner.setSelection(owner.citizenshipAdapter.getPosition("")); // always select last element (which is empty)
            owner.citizenshipSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));

            // The flag is added before fillFormWhenReady runs, so that call already counts this
            // list as loaded.
            owner.loadedFlags.add(true);
            owner.fillFormWhenReady();
        } else {
            // getContext() can be null once the fragment is detached; the try block swallows the
            // resulting failure so no toast appears.
            try {
                Toast.makeText(owner.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {}
        }
    }

    @Override
    public void onFailure(Call<UserTypeResponse> call, Throwable t) {
        try {
            Toast.makeText(owner.getContext(), "Couldn't get genders list.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {}
    }
}
