/*
 * Fills the advanced agency dialog's ministry spinner. A hint entry with nothing after its '#'
 * comes first and is selected. It is followed by one "name#code" entry per ministry, in server
 * order. Unsuccessful responses toast the HTTP code, and network failures toast the throwable's
 * message.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.AllMinistriesResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.Ministry;
import malaysia.gov.my.gosgstag.R;

class MinistriesCallback implements retrofit2.Callback<AllMinistriesResponse> {

    final AdvanceAgencyDialog agencyDialog;

    MinistriesCallback(AdvanceAgencyDialog agencyDialog){
        this.agencyDialog = agencyDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<AllMinistriesResponse> call, retrofit2.Response<AllMinistriesResponse> response) {
        if(response.isSuccessful()){
            // Cleared first, so reloading does not duplicate ministries behind the hint.
            agencyDialog.ministries.clear();
            agencyDialog.ministries.add(agencyDialog.activity.getResources().getString(R.string.ministry_spin_hint)+"#");
            for(Ministry ministry : response.body().getList()){
                // Unlike the feedback lists, these entries are not sorted and no blank is
                // appended; the hint at index 0 serves as the empty choice.
                agencyDialog.ministries.add(ministry.getMinistryName() + "#"+ ministry.getMinistryCode());
            }
            agencyDialog.ministryAdapter = agencyDialog.new CodeSpinnerAdapter(agencyDialog.activity, android.R.layout.simple_spinner_item, agencyDialog.ministries);
            agencyDialog.ministryAdapter.setDropDownViewResource(R.layout.spinner_item2);
            agencyDialog.ministrySpinner.setAdapter(agencyDialog.ministryAdapter);
            // Index 0 is the hint, so no ministry starts chosen.
            agencyDialog.ministrySpinner.setSelection(0);
        }else {
            try {
                Toast.makeText(agencyDialog.activity, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }catch(Exception r){
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<AllMinistriesResponse> call, Throwable t) {
        try {
            Toast.makeText(agencyDialog.activity, t.getMessage(), Toast.LENGTH_LONG).show();
        }catch(Exception e){
        }
    }
}
