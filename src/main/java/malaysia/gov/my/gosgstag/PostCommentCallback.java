/*
 * Handles the reply to posting a comment from a ContentFragment. A SUCCESS status confirms with a
 * toast and resets the feedback form; anything else shows the HTTP code or the failure message as
 * a long toast.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.PostCommentResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PostCommentCallback implements Callback<PostCommentResponse> {
    final ScrollingContentActivity.ContentFragment activity;

    PostCommentCallback(ScrollingContentActivity.ContentFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PostCommentResponse> call, Response<PostCommentResponse> response) {
        if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            Toast.makeText(ScrollingContentActivity.appContext, activity.getContext().getString(R.string.feedback_sent), Toast.LENGTH_LONG).show();
            activity.feedbackLayout.setVisibility(View.GONE);
            activity.commentInput.setText("");
            // All three vote flags are cleared before refreshVoteButtons, so the buttons are
            // redrawn with none selected.
            activity.neutralSelected = false;
            activity.dislikeSelected = false;
            activity.likeSelected = false;
            activity.refreshVoteButtons();
        } else {
            // An HTTP success whose status is not SUCCESS also ends here, and the form keeps what
            // the user entered.
            try {
                Toast.makeText(ScrollingContentActivity.appContext, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ex) {}
        }
    }

    @Override
    public void onFailure(Call<PostCommentResponse> call, Throwable t) {
        try {
            Toast.makeText(ScrollingContentActivity.appContext, t.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {}
    }
}
