/*
 * Gets the list of family relations and passes it with the saved relation code, label and citizen
 * flag to ExamRequestHelper.loadFamilyRelations. A reply is used only when HTTP succeeds and the
 * status code is "SUCCESS"; otherwise the HTTP code is shown in a toast. Failure here does not end
 * the session.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyRelationListResponse;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FamilyRelationCallback implements Callback<FamilyRelationListResponse> {
    final ExamRequestHelper form;
    final String relationCode;
    final String relationLabel;
    final boolean isCitizen;

    FamilyRelationCallback(ExamRequestHelper apiRequestHelper3, String code, String label, boolean isCitizen) {
        this.form = apiRequestHelper3;
        this.relationCode = code;
        this.relationLabel = label;
        this.isCitizen = isCitizen;
    }

    @Override
    public void onResponse(Call<FamilyRelationListResponse> call, Response<FamilyRelationListResponse> response) {
        if ((!response.isSuccessful()) || (!response.body().getStatusCode().equals("SUCCESS"))) {

            try{
                Toast.makeText(form.context, "Error code: "+response.code(), Toast.LENGTH_LONG).show();
            }catch (Exception e){
            }
        }else {
            // Not wrapped in a try, so an exception here propagates and the indicator line below
            // is skipped.
            form.loadFamilyRelations(relationCode, relationLabel, isCitizen, response.body().getList());
        }
        // Hidden after either branch, once the list has been handed on.
        form.loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<FamilyRelationListResponse> call, Throwable t) {
        // Shows only the login error; no session-expired dialog follows.
        try{
            form.loadingIndicator.setVisibility(View.GONE);
            Toast.makeText(form.context, form.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
        }catch (Exception e){

        }
    }
}
