/*
 * Fills the feedback dialog's type spinner with "description#code" entries from the category list.
 * It then adds a trailing empty entry and selects it, so no type starts chosen. HTTP errors and
 * exceptions are shown as toasts.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.FeedbackTypeList;
import malaysia.gov.my.gosgstag.APIDataResponse.models.FeedbackTypeItem;
import malaysia.gov.my.gosgstag.R;

class FeedbackTypeCallback implements retrofit2.Callback<FeedbackTypeList> {

    final FeedbackDialog feedback;

    FeedbackTypeCallback(FeedbackDialog feedback){
        this.feedback = feedback;
    }

    @Override
    public void onResponse(retrofit2.Call<FeedbackTypeList> call, retrofit2.Response<FeedbackTypeList> response) {
        // Any exception here is reported with a toast.
        try {
            if(response.isSuccessful()){
                // Cleared first, so a repeated load replaces the entries rather than appending to
                // them.
                feedback.typeItems.clear();
                for(FeedbackTypeItem item : response.body().getCategoryResourceList()){
                    feedback.typeItems.add(item.getFeedbackCategoryDescription() + "#"+item.getFeedbackCategoryCode());
                }
                // The blank is added even when the list is empty, giving [""] with index 0
                // selected; there is no "-" placeholder as with subjects.
                feedback.typeItems.add( "");
                feedback.typeAdapter = feedback.new FeedbackSpinnerAdapter(feedback.activity, android.R.layout.simple_spinner_item, feedback.typeItems, feedback.typeSpinner);
                feedback.typeAdapter.setDropDownViewResource(R.layout.spinner_item2);
                feedback.typeSpinner.setAdapter(feedback.typeAdapter);
                // getPosition("") finds the first blank entry, e.g. index 2 after two categories.
                feedback.typeSpinner.setSelection(feedback.typeAdapter.getPosition(""));
            }else{
                Toast.makeText(feedback.activity, "Error code: " + response.code() , Toast.LENGTH_LONG).show();
            }

        }catch(Exception e){
            Toast.makeText(feedback.activity, "Error: " + e.getMessage() , Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<FeedbackTypeList> call, Throwable t) {
        try {
            // Network failures show the throwable's message; errors while toasting are ignored.
            Toast.makeText(feedback.activity, t.getMessage() , Toast.LENGTH_LONG).show();
        }catch(Exception e){
        }
    }
}
