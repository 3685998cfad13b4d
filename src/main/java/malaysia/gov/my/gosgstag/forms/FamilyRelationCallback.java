/*
 * Handles the reply to the family-relation list request for the add-family-member form. A
 * successful reply becomes the relation spinner's contents; any other reply shows a toast.
 */
package malaysia.gov.my.gosgstag.forms;

import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyRelation;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyRelationListResponse;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FamilyRelationCallback implements Callback<FamilyRelationListResponse> {
    final AddFamilyMemberFragment owner;

    FamilyRelationCallback(AddFamilyMemberFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<FamilyRelationListResponse> call, Response<FamilyRelationListResponse> response) {
        // response.isSuccessful() is true if the response code is 2xx
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            ArrayList<String> list = new ArrayList<String>();
            for (FamilyRelation itm : response.body().getList()) {
                // Each entry keeps both the relation name and its code, joined by '#'.
                list.add(itm.getName() + "#" + itm.getCode());
            }
            // A trailing empty entry is appended and then selected below, so the spinner starts
            // with no relation chosen.
            list.add("");

            owner.relationAdapter = owner.new HintSpinnerAdapter(owner.getContext(), android.R.layout.simple_spinner_item, list);
            owner.relationAdapter.setDropDownViewResource(R.layout.spinner_item2);
            owner.relationSpinner.setAdapter(owner.relationAdapter);
            owner.relationSpinner.setSelection(owner.relationAdapter.getPosition(""));
            owner.relationSpinner.setOnTouchListener(new FieldTouchListener(this));
            owner.relationSpinner.setOnItemSelectedListener(new OptionSelectListener(this));
            // Records that this list has loaded before asking the owner to fill the form.
            owner.loadedFlags.add(true);
            owner.fillFormWhenReady();
        } else {
            try {
                // Toast errors, such as when the fragment is no longer attached, are swallowed.
                Toast.makeText(owner.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<FamilyRelationListResponse> call, Throwable t) {
        // handle execution failures like no internet connectivity
        try {
            // Network or conversion failures show the generic error string instead of a code.
            Toast.makeText(owner.getContext(), owner.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }
}
