/*
 * Fills the family member form's religion spinner from the server list and counts the list as
 * loaded. Each entry is "religion#code", with an empty entry at the end. The new adapter goes to
 * the owner's religionAdapter and religionSpinner, the empty entry is selected, and a
 * ReligionSelectListener is attached. Then a flag is added to loadedFlags and fillFormWhenReady
 * runs, so the form fill can wait for its lists. A failed call only shows a toast.
 */
package malaysia.gov.my.gosgstag.forms;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.ReligionListItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ReligionResponse;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FamilyMemberReligionCallback implements Callback<ReligionResponse> {
    final AddFamilyMemberFragment owner;

    FamilyMemberReligionCallback(AddFamilyMemberFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ReligionResponse> call, Response<ReligionResponse> response) {
        // The response.isSuccessful() check and a "SUCCESS" status code are both required. Otherwise the
        // value of response.code() is shown in a toast and the spinner is left unchanged.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            List<String> listString = new ArrayList();

            // Entries are "label#code"; the trailing empty entry stands for no selection.
            for (ReligionListItem item : response.body().getReligionList()) {
                listString.add(item.getReligion() + "#" + item.getReligionCode());
            }
            listString.add("");

            owner.religionAdapter = owner.new HintSpinnerAdapter(owner.getContext(),
                    android.R.layout.simple_spinner_item, listString);

            owner.religionAdapter.setDropDownViewResource(R.layout.spinner_item2);
            owner.religionSpinner.setAdapter(owner.religionAdapter);
            // Starts on the empty entry, so the form opens with no religion chosen.
            owner.religionSpinner.setSelection(owner.religionAdapter.getPosition(""));
            owner.religionSpinner.setOnItemSelectedListener(new ReligionSelectListener(this));
            // One flag is added per successful load, just before fillFormWhenReady checks whether
            // the form can be filled.
            owner.loadedFlags.add(true);
            owner.fillFormWhenReady();
        } else {
            try {
                Toast.makeText(owner.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onFailure(Call<ReligionResponse> call, Throwable t) {
        try {
            // No flag is added on failure, so this list is never counted as loaded.
            Toast.makeText(owner.getContext(),
                    "Couldn't get religions list.", Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }
}
