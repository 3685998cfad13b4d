/*
 * Gets the family-member list for one relation and passes it to ExamResultActivity together with
 * the relation code, label and citizen flag saved at construction. The members list given to the
 * constructor is passed on without change. A failed HTTP reply shows its code; a transport failure
 * shows the login error and then the session-expired flow.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyMemberListResponse;
import malaysia.gov.my.gosgstag.ExamResultActivity;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FamilyMemberCallback implements Callback<FamilyMemberListResponse> {
    final ExamRequestHelper form;
    final String relationCode;
    final String relationLabel;
    final boolean isCitizen;

    /**
     * Raw list, passed to setFamilyMembers unchanged along with the fetched list.
     */
    final ArrayList members;

    FamilyMemberCallback(ExamRequestHelper apiRequestHelper3, String code, String label, boolean isCitizen, ArrayList members) {
        this.form = apiRequestHelper3;
        this.relationCode = code;
        this.relationLabel = label;
        this.isCitizen = isCitizen;
        this.members = members;
    }

    @Override
    public void onResponse(Call<FamilyMemberListResponse> call, Response<FamilyMemberListResponse> response) {
        form.loadingIndicator.setVisibility(View.GONE);
        // Only the HTTP result is checked; the body's status code is not read here.
        if ((!response.isSuccessful())) {

            try{
                Toast.makeText(form.context, "Error code: "+response.code(), Toast.LENGTH_LONG).show();
            }catch (Exception e){
            }
        }else {
            // A null body or a context that is not ExamResultActivity throws here and is printed.
            try{
                ((ExamResultActivity)form.context).setFamilyMembers(relationCode, relationLabel, isCitizen, response.body().getList(), members);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<FamilyMemberListResponse> call, Throwable t) {
        // The indicator is hidden first so it clears even though a toast and dialog follow.
        try{
            form.loadingIndicator.setVisibility(View.GONE);
            Toast.makeText(form.context, form.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            form.showSessionExpired();
        }catch (Exception e){

        }
    }
}
