/*
 * Handles the Retrofit response for a family relations list. On HTTP success with status
 * "SUCCESS", it hands the list to the members adapter; otherwise it toasts the HTTP code. In both
 * cases the loading indicator is then hidden, which lets the first-tab and last-tab listeners act
 * again, since they return early while it is visible.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyRelationListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FamilyListCallback implements Callback<FamilyRelationListResponse> {
    final FamilyMembersActivity activity;

    FamilyListCallback(FamilyMembersActivity f) {
        activity = f;
    }


    @Override
    public void onResponse(Call<FamilyRelationListResponse> call, Response<FamilyRelationListResponse> response) {
        if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            activity.membersAdapter.setRelations(response.body().getList());
        }
        else {
            try {
                Toast.makeText(activity,"Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }
            catch(Exception e) {

            }
        }

        activity.loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<FamilyRelationListResponse> call, Throwable t) {
        try {
            // The indicator is hidden before the toast, so the paging buttons unlock even if the
            // toast throws.
            activity.loadingIndicator.setVisibility(View.GONE);
            Toast.makeText(activity,activity.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
        }
        catch(Exception e) {

        }
    }
}
