/*
 * Attach button of FeedbackDialog. A click asks the dialog's activity to check storage permission,
 * and the cast throws unless that activity is a NewFeedbackActivity.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

import malaysia.gov.my.gosgstag.NewFeedbackActivity;

class FeedbackAttachClickListener implements View.OnClickListener {

    final FeedbackDialog feedbackFragment;

    FeedbackAttachClickListener(FeedbackDialog fragment) {

        this.feedbackFragment = fragment;

    }

    @Override
    public void onClick(View v) {

        ((NewFeedbackActivity)feedbackFragment.activity).checkStoragePermission();

    }

}
