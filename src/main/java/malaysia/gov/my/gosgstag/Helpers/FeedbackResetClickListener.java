/*
 * Handles the reset control the same way as the clear control: a click only calls
 * dismissUploadDialog on the dialog's host NewFeedbackActivity.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

import malaysia.gov.my.gosgstag.NewFeedbackActivity;

class FeedbackResetClickListener implements View.OnClickListener {

    final FeedbackDialog feedbackFragment;

    FeedbackResetClickListener(FeedbackDialog fragment) {

        this.feedbackFragment = fragment;

    }

    @Override
    public void onClick(View v) {

        ((NewFeedbackActivity)feedbackFragment.activity).dismissUploadDialog();

    }

}
