/*
 * Fills the religion spinner of PersonalDetailsFragment from the religion-list reply and
 * preselects the user's current religion. Each entry is stored as name#code, and one empty entry
 * is added after all of them. A ProfileReligionSelectListener handles later selections. The user's
 * religion is rebuilt in the same name#code form, so it matches only when both the name and the
 * code agree with a list entry. A non-success status or HTTP error shows the response code in a
 * toast, and a network failure shows a fixed message.
 */
package malaysia.gov.my.gosgstag.forms;

import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.ReligionListItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ReligionResponse;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReligionCallback implements Callback<ReligionResponse> {

    // members
    final PersonalDetailsFragment owner;

    ReligionCallback(PersonalDetailsFragment author)
    {
        owner = author;
    }

    @Override
    public void onResponse(Call<ReligionResponse> call, Response<ReligionResponse> response) {

        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {

            ArrayList<String> religionStr = new ArrayList<>();
            for (ReligionListItem item : response.body().getReligionList()) {
                religionStr.add(item.getReligion() + "#" + item.getReligionCode());
            }
            // The empty string goes last, after every real entry. The fallback selections below
            // use religionAdapter.getCount() as the index rather than looking this entry up.
            religionStr.add("");

            owner.religionAdapter = owner.new HintSpinnerAdapter(owner.getContext(),
                    android.R.layout.simple_spinner_item, religionStr);
            owner.religionAdapter.setDropDownViewResource(R.layout.spinner_item2);
            owner.religionSpinner.setAdapter(owner.religionAdapter);
            owner.religionSpinner.setOnItemSelectedListener(new ProfileReligionSelectListener(this));

            try{

                // Example: a religion named "Islam" with code "1" gives "Islam#1", the same shape
                // as the list entries. newReligionCode keeps only the code.
                owner.selectedReligion = owner.user.getReligion().getReligion() + "#" + owner.user.getReligion().getReligionCode();
                owner.newReligionCode = owner.user.getReligion().getReligionCode();

                if(religionStr.contains(owner.selectedReligion))
                    owner.religionSpinner.setSelection(owner.religionAdapter.getPosition(owner.selectedReligion));
                else
                    owner.religionSpinner.setSelection(owner.religionAdapter.getCount());

            }catch(Exception ex){

                // Reached when the user or its religion is missing. The selection text is cleared,
                // but newReligionCode keeps whatever it held before.
                owner.selectedReligion = "";
                owner.religionSpinner.setSelection(owner.religionAdapter.getCount());
            }
        } else {
            // Any exception from showing the toast is ignored, for example when the fragment no
            // longer has a context.
            try {
                Toast.makeText(owner.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {
            }


        }
    }

    @Override
    public void onFailure(Call<ReligionResponse> call, Throwable t) {

        try {
            Toast.makeText(owner.getContext(), "Couldn't get religions list.", Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }

    }
}
