/*
 * Fills the personal details form's race spinner from the race list reply and preselects the
 * user's current race, reporting failures with a toast. Each race becomes a "race#code" entry, and
 * a blank placeholder ends the list. The touch and selection listeners are attached before the
 * preselection is made. If the user's race is absent, unreadable or not in the list, the spinner
 * is moved to the adapter's count position and the spinner's tag is added as a missing field on
 * the fragment.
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

class RaceListCallback implements Callback<RaceResponse> {
    final PersonalDetailsFragment owner;

    RaceListCallback(PersonalDetailsFragment owner) {
        this.owner = owner;
    }

    /**
     * On success, builds "race#code" entries plus a blank placeholder and selects the user's
     * current race.
     */
    @Override
    public void onResponse(Call<RaceResponse> call, Response<RaceResponse> response) {
        // A reply that is not a success, or whose status code is not "SUCCESS", goes to the error
        // toast with the HTTP code.
        if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            List<String> raceNames = new ArrayList<>();
            for(RaceListItem listItem : response.body().getRaceList()) {
                // For example, a race "A" with code "7" gives "A#7", which the matching loop below
                // splits back into ["A", "7"].
                raceNames.add(listItem.getRace() + "#" + listItem.getRaceCode());
            }
            // The blank placeholder has no "#", so its split gives one part and the matching loop
            // skips it.
            raceNames.add("");
            owner.raceAdapter = owner.new HintSpinnerAdapter(owner.getContext(), android.R.layout.simple_spinner_item, raceNames);
            owner.raceAdapter.setDropDownViewResource(R.layout.spinner_item2);
            owner.raceSpinner.setAdapter(owner.raceAdapter);
            // Same order as GenderListCallback: touch styling and selection handling first, then
            // the user's race is preselected.
            owner.raceSpinner.setOnTouchListener(new TypeTouchListener(this));
            owner.raceSpinner.setOnItemSelectedListener(new TypeSelectListener(this));
            try {
                // A user with no race makes getRace() return null here, and the exception goes to
                // the catch, which takes the missing-field path.
                owner.selectedRace = owner.user.getRace().getRace() + "#" + owner.user.getRace().getRaceCode();
                owner.newRaceCode = owner.user.getRace().getRaceCode();
                boolean found = false;
                // Matching is by code only, so a different race label with the same code still
                // selects that entry.
                for(int i = 0; i < raceNames.size(); i++) {
                    String[] splitName = raceNames.get(i).split("#");
                    if(splitName.length > 1) {
                        if(splitName[1].equals(owner.newRaceCode)) {
                            owner.raceSpinner.setSelection(i);
                            found = true;
                            break;
                        }
                    }
                }
                // If no entry matches, the field is flagged as missing for the user to fill in.
                if(!found) {
                    // The selection is the adapter's count rather than a list index, the same as
                    // in the catch below.
                    owner.raceSpinner.setSelection(owner.raceAdapter.getCount());
                    owner.addMissingField(owner.raceSpinner.getTag().toString());
                }
            } catch(Exception e) {
                // Cleared because the race may already have been stored before the failure, such
                // as when getTag() fails after a successful lookup.
                owner.selectedRace = "";
                owner.raceSpinner.setSelection(owner.raceAdapter.getCount());
                owner.addMissingField(owner.raceSpinner.getTag().toString());
            }
        } else {
            try {
                // Any exception from showing the toast is ignored.
                Toast.makeText(owner.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<RaceResponse> call, Throwable t) {
        try {
            // Network failure gives a fixed message, with no HTTP code.
            Toast.makeText(owner.getContext(), "Couldn't get races list.", Toast.LENGTH_LONG).show();
        } catch(Exception e) {
        }
    }
}
