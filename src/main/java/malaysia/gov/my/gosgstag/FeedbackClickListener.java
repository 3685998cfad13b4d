/*
 * Opens NewFeedbackActivity with the category from buildFeedbackCategory, serialised to JSON under
 * the MYINFO extra. Taps do nothing while feedbackItems is null or empty.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;

class FeedbackClickListener implements View.OnClickListener {
    final MainActivity activity;

    FeedbackClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (activity.feedbackItems != null && activity.feedbackItems.size() > 0) {
            ContentCategoryResourceItem feedbackCat = activity.buildFeedbackCategory();
            // Gson turns the category object into a string so it can travel as a String extra.
            com.google.gson.Gson gson = new com.google.gson.Gson();
            Intent intent = new Intent(activity, NewFeedbackActivity.class);
            intent.putExtra("MYINFO", gson.toJson(feedbackCat));
            activity.startActivity(intent);
        }
    }
}
