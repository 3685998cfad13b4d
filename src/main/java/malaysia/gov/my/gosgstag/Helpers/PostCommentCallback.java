/*
 * Handles the reply to a comment posted from FeedbackDialog. Any reply hides the progress
 * indicator. A successful reply whose statusCode is SUCCESS swaps the form layout for the done
 * layout, and anything else shows the HTTP code in a toast.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.PostCommentResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PostCommentCallback implements Callback<PostCommentResponse>{
    final FeedbackDialog outer;

    PostCommentCallback(FeedbackDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(Call<PostCommentResponse> call, Response<PostCommentResponse> response) {
        outer.progressIndicator.setVisibility(View.GONE);
        // body() is read only after isSuccessful passes. An HTTP 200 whose statusCode is ERROR
        // still lands in the else branch and shows Error code: 200.
        if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")){
            outer.doneLayout.setVisibility(View.VISIBLE);
            outer.forumLayout.setVisibility(View.GONE);
        }else{
            try {
                Toast.makeText(outer.activity, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }catch(Exception e){
            }
        }
    }

    @Override
    public void onFailure(Call<PostCommentResponse> call, Throwable t) {
        // On network failure the throwable's message is toasted. Exceptions from the view or the
        // toast are swallowed.
        try {
            outer.progressIndicator.setVisibility(View.GONE);
            Toast.makeText(outer.activity, t.getMessage(), Toast.LENGTH_LONG).show();
        }catch(Exception e){
        }
    }
}
