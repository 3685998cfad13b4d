/*
 * Handles the reply to a race list request for AddFamilyMemberFragment. Each returned race becomes
 * a "label#code" string in a HintSpinnerAdapter on the race spinner. The spinner starts on its
 * blank entry and reports choices to RaceSelectListener. After setup the callback adds to
 * loadedFlags and calls fillFormWhenReady, as GenderCallback does, so the fragment learns this
 * list is ready.
 */
package malaysia.gov.my.gosgstag.forms;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.RaceListItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.RaceResponse;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RaceCallback implements Callback<RaceResponse> {
    final AddFamilyMemberFragment owner;

    RaceCallback(AddFamilyMemberFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<RaceResponse> call, Response<RaceResponse> response) {
        // The response.isSuccessful() check and a "SUCCESS" status code are both required. Otherwise the
        // value of response.code() is shown in a toast and the spinner is left unchanged.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            List<String> listString = new ArrayList();

            // Entries are "label#code"; the trailing empty entry stands for no selection.
            for (RaceListItem item : response.body().getRaceList()) {
                listString.add(item.getRace() + "#" + item.getRaceCode());
            }
            listString.add("");

            owner.raceAdapter = owner.new HintSpinnerAdapter(owner.getContext(),
                    android.R.layout.simple_spinner_item, listString);

            owner.raceAdapter.setDropDownViewResource(R.layout.spinner_item2);
            owner.raceSpinner.setAdapter(owner.raceAdapter);
            // Selects the trailing blank entry; for three races the list is [r1, r2, r3, ""] and
            // getPosition("") returns 3.
            owner.raceSpinner.setSelection(owner.raceAdapter.getPosition(""));
            // Unlike GenderCallback, no touch listener is attached to this spinner here.
            owner.raceSpinner.setOnItemSelectedListener(new RaceSelectListener(this));
            // A flag is added only on the success path; errors and failures add nothing.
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
    public void onFailure(Call<RaceResponse> call, Throwable t) {
        try {
            // A failed call shows a fixed message with no status code.
            Toast.makeText(owner.getContext(),
                    "Couldn't get races list.", Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }
}
