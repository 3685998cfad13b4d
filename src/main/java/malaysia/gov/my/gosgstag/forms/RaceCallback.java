package malaysia.gov.my.gosgstag.forms;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.RaceListItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.RaceResponse;
import malaysia.gov.my.gosgstag.R;

/**
 * Fills the race spinner from the list response and counts one more loaded lookup list.
 */
class RaceCallback implements retrofit2.d<RaceResponse> {
    final AddFamilyMemberFragment owner;

    RaceCallback(AddFamilyMemberFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(retrofit2.b<RaceResponse> call, retrofit2.u<RaceResponse> response) {
        // The response.d() check and a "SUCCESS" status code are both required. Otherwise the
        // value of response.b() is shown in a toast and the spinner is left unchanged.
        if (response.d() && response.a().getStatusCode().equals("SUCCESS")) {
            List<String> listString = new ArrayList();

            // Entries are "label#code"; the trailing empty entry stands for no selection.
            for (RaceListItem item : response.a().getRaceList()) {
                listString.add(item.getRace() + "#" + item.getRaceCode());
            }
            listString.add("");

            owner.raceAdapter = owner.new CodeAdapter(owner.l(),
                    android.R.layout.simple_spinner_item, listString);

            owner.raceAdapter.setDropDownViewResource(R.layout.spinner_item2);
            owner.raceSpinner.setAdapter(owner.raceAdapter);
            // Selects the empty entry so no race is preselected.
            owner.raceSpinner.setSelection(owner.raceAdapter.getPosition(""));
            owner.raceSpinner.setOnItemSelectedListener(new RaceSelectListener(this));
            // Every lookup callback adds one flag, then calls fillFormWhenReady.
            owner.loadedFlags.add(true);
            owner.fillFormWhenReady();

        } else {
            try {
                Toast.makeText(owner.l(), "Error code: " + response.b(), Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Failure shows only a toast; loadedFlags gets no entry for this list.
     */
    @Override
    public void a(retrofit2.b<RaceResponse> call, Throwable t) {
        try {
            Toast.makeText(owner.l(),
                    "Couldn't get races list.", Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }
}
