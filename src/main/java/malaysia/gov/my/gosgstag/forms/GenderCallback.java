/*
 * Handles the reply to a gender list request for AddFamilyMemberFragment. A successful reply
 * becomes a HintSpinnerAdapter of "label#code" strings on the gender spinner. The spinner starts
 * on the blank entry and gets touch and selection listeners. The callback then records that this
 * list has loaded by adding to loadedFlags and calls fillFormWhenReady. Errors and failed calls
 * only show a toast.
 */
package malaysia.gov.my.gosgstag.forms;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.GenderResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.GenderListItem;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GenderCallback implements Callback<GenderResponse> {
    final AddFamilyMemberFragment owner;

    GenderCallback(AddFamilyMemberFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<GenderResponse> call, Response<GenderResponse> response) {
        // The spinner is built only when the response.isSuccessful() check passes and the status code equals
        // "SUCCESS". Anything else shows the value of response.code() in a toast.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            List<String> listString = new ArrayList();

            // Entries are "label#code"; the trailing empty entry stands for no selection.
            for (GenderListItem item : response.body().getGenderList()) {
                listString.add(item.getGender() + "#" + item.getGenderCode());
            }
            listString.add("");

            owner.genderAdapter = owner.new HintSpinnerAdapter(owner.getContext(),
                    android.R.layout.simple_spinner_item, listString);

            owner.genderAdapter.setDropDownViewResource(R.layout.spinner_item2);
            owner.genderSpinner.setAdapter(owner.genderAdapter);
            // The blank entry, added last, is selected first so no gender starts chosen; for two
            // genders the list is [g1, g2, ""] and getPosition("") returns 2.
            owner.genderSpinner.setSelection(owner.genderAdapter.getPosition(""));
            // Both listeners receive this callback and reach the fragment through its owner field.
            owner.genderSpinner.setOnTouchListener(new FormFieldTouchListener(this));
            owner.genderSpinner.setOnItemSelectedListener(new GenderSelectListener(this));

            // A flag is added only on success, so a failed gender load never adds to what
            // fillFormWhenReady sees.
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
    public void onFailure(Call<GenderResponse> call, Throwable t) {
        try {
            // A failed call shows a fixed message with no status code.
            Toast.makeText(owner.getContext(),
                    "Couldn't get genders list.", Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }
}
