/*
 * Loads feedback subjects into the feedback dialog's subject spinner as "description#code" entries
 * from the subcategory list. A trailing empty entry lets the spinner start blank. When the server
 * returns no subjects, a "-" entry is added before the blank and selected instead. HTTP errors and
 * any exceptions are shown as toasts.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.FeedbackSubjectList;
import malaysia.gov.my.gosgstag.APIDataResponse.models.FeedbackSubjectItem;
import malaysia.gov.my.gosgstag.R;

class FeedbackSubjectCallback implements retrofit2.Callback<FeedbackSubjectList> {

    final FeedbackDialog feedback;

    FeedbackSubjectCallback(FeedbackDialog feedback){
        this.feedback = feedback;
    }

    @Override
    public void onResponse(retrofit2.Call<FeedbackSubjectList> call, retrofit2.Response<FeedbackSubjectList> response) {
        // Everything runs inside one try, so any exception here is reported with a toast.
        try {
            // Only the HTTP status is checked here; unlike the digital services callback, there is
            // no SUCCESS test on the body.
            if(response.isSuccessful()){
                // Cleared first, so a repeated response replaces the previous subjects instead of
                // appending to them.
                feedback.subjectItems.clear();
                for(FeedbackSubjectItem item : response.body().getSubcategoryResourceList()){
                    feedback.subjectItems.add(item.getFeedbackSubcategoryDescription() + "#"+item.getFeedbackSubcategoryCode());
                }
                // Empty list case: the items become ["-", ""] and position 0, the dash, is
                // selected rather than the blank.
                if(feedback.subjectItems.size() == 0){
                    feedback.subjectItems.add("-");
                    feedback.subjectItems.add("");
                    feedback.subjectAdapter = feedback.new FeedbackSpinnerAdapter(feedback.activity, android.R.layout.simple_spinner_item, feedback.subjectItems, feedback.subjectSpinner);
                    feedback.subjectAdapter.setDropDownViewResource(R.layout.spinner_item2);
                    feedback.subjectSpinner.setAdapter(feedback.subjectAdapter);
                    feedback.subjectSpinner.setSelection(0);
                }else {
                    // Non-empty case: e.g. ["Delay#D1"] becomes ["Delay#D1", ""] and the blank at
                    // index 1 is selected.
                    feedback.subjectItems.add("");
                    feedback.subjectAdapter = feedback.new FeedbackSpinnerAdapter(feedback.activity, android.R.layout.simple_spinner_item, feedback.subjectItems, feedback.subjectSpinner);
                    feedback.subjectAdapter.setDropDownViewResource(R.layout.spinner_item2);
                    feedback.subjectSpinner.setAdapter(feedback.subjectAdapter);
                    feedback.subjectSpinner.setSelection(feedback.subjectAdapter.getPosition(""));
                }
            }else{
                Toast.makeText(feedback.activity, "Error code: " + response.code() , Toast.LENGTH_LONG).show();
            }

        }catch(Exception e){
            Toast.makeText(feedback.activity, "Error: " + e.getMessage() , Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<FeedbackSubjectList> call, Throwable t) {
        try {
            // Network failures show the throwable's message; errors while toasting are ignored.
            Toast.makeText(feedback.activity, t.getMessage() , Toast.LENGTH_LONG).show();
        }catch(Exception e){
        }
    }
}
