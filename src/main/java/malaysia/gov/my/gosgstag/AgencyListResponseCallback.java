/*
 * Fills CalendarActivity's agency autocomplete from an agency list response. On a SUCCESS status
 * it rebuilds two parallel lists and attaches a fresh ArrayAdapter to searchText. Other outcomes
 * show a toast. The progress indicator is hidden on every path.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.AgencyOnlineByAgencyResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.Agency;

class AgencyListResponseCallback implements retrofit2.Callback<AgencyOnlineByAgencyResponse> {
    final CalendarActivity activity;
    AgencyListResponseCallback(CalendarActivity activity){
        this.activity= activity;
    }
    @Override
    public void onResponse(retrofit2.Call<AgencyOnlineByAgencyResponse> call, retrofit2.Response<AgencyOnlineByAgencyResponse> response) {


       activity.progressIndicator.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            try{
                // Both lists are cleared and refilled together, so index i in agencyNames (the
                // agency id) always matches index i in suggestions (the agency name).
                activity.agencyNames.clear();
                activity.suggestions.clear();
                for (Agency agency : response.body().getList()){
                    activity.agencyNames.add(agency.getAgencyId());
                    activity.suggestions.add(agency.getAgencyName());
                }



                // A new adapter is built over suggestions on each response. Exceptions in this
                // block are only printed, leaving whatever was filled so far.
                activity.suggestionAdapter = new ArrayAdapter<String>(activity, R.layout.autocomplete_item, activity.suggestions);
                activity.searchText.setAdapter(activity.suggestionAdapter);
                activity.suggestionAdapter.notifyDataSetChanged();

            }catch(Exception ex){
                ex.printStackTrace();
            }


        }else {
            try{
               activity.progressIndicator.setVisibility(View.GONE);
                // HTTP errors and non-SUCCESS statuses both show response.code(); e.g. a 200 reply
                // with another status reads "Error code: 200". Toast errors are ignored.
                Toast.makeText(activity,"Error code: "+response.code(),Toast.LENGTH_LONG).show();}catch(Exception ex){}
        }
    }
    @Override
    public void onFailure(retrofit2.Call<AgencyOnlineByAgencyResponse> call, Throwable t) {
        try{
            activity.progressIndicator.setVisibility(View.GONE);
            // Network failures show the error_login string resource instead of a code.
            Toast.makeText(activity, activity.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
        }catch(Exception ex){}
    }
}
