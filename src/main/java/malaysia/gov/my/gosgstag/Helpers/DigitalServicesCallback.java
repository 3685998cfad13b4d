/*
 * Fills the feedback dialog's subject spinner from the digital services list. Each detail title of
 * every list item becomes a "title#code" entry, and the entries are sorted. An empty entry is then
 * appended and selected, so the spinner starts blank. Unsuccessful responses and network failures
 * are reported as long toasts instead.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.widget.Toast;

import java.util.Collections;

import malaysia.gov.my.gosgstag.APIDataResponse.DigitalServicesList;
import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.DetailsItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.ListItem;
import malaysia.gov.my.gosgstag.R;

class DigitalServicesCallback implements retrofit2.Callback<DigitalServicesList> {

    final FeedbackDialog feedback;

    DigitalServicesCallback(FeedbackDialog feedback){
        this.feedback = feedback;
    }

    @Override
    public void onResponse(retrofit2.Call<DigitalServicesList> call, retrofit2.Response<DigitalServicesList> response) {
        // Both an HTTP 2xx and a body status code of SUCCESS are required; anything else goes to
        // the toast branch.
        if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")){
            feedback.subjectItems.clear();
            for(ListItem item : response.body().getList()){
                for(DetailsItem details : item.getDetails()){
                    feedback.subjectItems.add(details.getTitle() + "#"+details.getCode());
                }
            }
            // Sorting runs before the blank entry is appended, so the blank always sits last, e.g.
            // ["B#2","A#1"] becomes ["A#1","B#2",""].
            Collections.sort(feedback.subjectItems);
            feedback.subjectItems.add("");
            feedback.subjectAdapter = feedback.new FeedbackSpinnerAdapter(feedback.activity, android.R.layout.simple_spinner_item, feedback.subjectItems, feedback.subjectSpinner);
            feedback.subjectAdapter.setDropDownViewResource(R.layout.spinner_item2);
            feedback.subjectSpinner.setAdapter(feedback.subjectAdapter);
            feedback.subjectSpinner.setSelection(feedback.subjectAdapter.getPosition(""));
        }else{
            // Any exception while showing the toast is ignored.
            try {
                Toast.makeText(feedback.getContext(), "Error code: " + response.code() , Toast.LENGTH_LONG).show();
            }catch(Exception r){
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<DigitalServicesList> call, Throwable t) {
        try {
            Toast.makeText(feedback.getContext(), t.getMessage() , Toast.LENGTH_LONG).show();
        }catch(Exception e){
        }
    }
}
