/*
 * Receives the gender list for the personal details form and builds a spinner of 'name#code'
 * entries plus a trailing empty entry. It attaches touch and selection listeners that reach the
 * fragment through this callback. It then preselects the user's current gender by matching its
 * code, or records the gender field as missing. A reply that is not a success shows its HTTP code
 * in a toast, and a network failure shows a fixed message.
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

class GenderListCallback implements Callback<GenderResponse> {

    final PersonalDetailsFragment owner;

    GenderListCallback(PersonalDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<GenderResponse> call, Response<GenderResponse> response) {
        // Needs both a 2xx reply and a SUCCESS status in the body; otherwise the error toast
        // branch runs.
        if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            List<String> genderNames = new ArrayList<>();
            for(GenderListItem listItem : response.body().getGenderList()) {
                // Joins name and code with '#', e.g. Male and M give 'Male#M', so the code can be
                // split back out below.
                genderNames.add(listItem.getGender() + "#" + listItem.getGenderCode());
            }
            // The trailing empty string is the no-choice entry that the touch listener's empty
            // check stands for.
            genderNames.add("");

            owner.genderAdapter = owner.new HintSpinnerAdapter(owner.getContext(), android.R.layout.simple_spinner_item, genderNames);
            owner.genderAdapter.setDropDownViewResource(R.layout.spinner_item2);
            owner.genderSpinner.setAdapter(owner.genderAdapter);

            // Both listeners get this callback, not the fragment, and reach the form through its
            // owner field.
            owner.genderSpinner.setOnTouchListener(new GenderTouchListener(this));

            owner.genderSpinner.setOnItemSelectedListener(new ProfileGenderSelectListener(this));

            // Any exception while reading the user's gender clears selectedGender and marks
            // the field missing.
            try {
                // Built in the same 'name#code' form as the list entries; if getGender() returns
                // null, this throws and the catch below runs.
                owner.selectedGender = owner.user.getGender().getGender() + "#" + owner.user.getGender().getGenderCode();
                owner.newGenderCode = owner.user.getGender().getGenderCode();
                boolean found = false;
                for(int i = 0; i < genderNames.size(); i++) {
                    String name = genderNames.get(i);
                    String[] splitName = name.split("#");
                    // Entries with no code part are skipped; the trailing empty one splits to a
                    // single element.
                    if(splitName.length > 1) {
                        // Matches the entry whose code equals the user's gender code exactly.
                        if(splitName[1].equals(owner.newGenderCode)) {
                            owner.genderSpinner.setSelection(i);
                            found = true;
                            break;
                        }
                    }
                }

                if(!found) {
                    // With no code match, the selection index is set to the adapter count and the
                    // gender field is added to the missing list.
                    owner.genderSpinner.setSelection(owner.genderAdapter.getCount());
                    owner.addMissingField(owner.genderSpinner.getTag().toString());
                }

                return;

            } catch(Exception e) {
                // Same result as a failed match, but selectedGender is also cleared, so the touch
                // listener shows the missing styling.
                owner.selectedGender = "";
                owner.genderSpinner.setSelection(owner.genderAdapter.getCount());
                owner.addMissingField(owner.genderSpinner.getTag().toString());
            }
        } else {
            try {
                // Any exception from showing the toast, such as having no context, is swallowed.
                Toast.makeText(owner.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<GenderResponse> call, Throwable t) {
        try {
            // Toast errors here are also ignored, so a failed request only ever shows this
            // message.
            Toast.makeText(owner.getContext(), "Couldn't get genders list.", Toast.LENGTH_LONG).show();
        } catch(Exception e) {

        }
    }
}
