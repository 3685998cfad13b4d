/*
 * Handles the Retrofit result of a feedback list request for MainActivity. A successful HTTP
 * response whose body status code is "SUCCESS" replaces the activity's feedbackItems; any other
 * result shows a toast.
 */
package malaysia.gov.my.gosgstag;

import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.FeedbackListResponse;

class FeedbackListCallback implements retrofit2.Callback<FeedbackListResponse> {
	final MainActivity activity;

	FeedbackListCallback(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(retrofit2.Call<FeedbackListResponse> call, retrofit2.Response<FeedbackListResponse> response) {
		// Both checks must pass. An HTTP 200 with a different status code still reaches the toast,
		// which then reads "Error code: 200".
		if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
			this.activity.feedbackItems = response.body().getFeedbackPageList();
        } else {
			try {
				// Errors raised while showing the toast are swallowed.
				Toast.makeText(this.activity, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onFailure(retrofit2.Call<FeedbackListResponse> call, Throwable t) {
		try {
			// Toasts the transport error's message and ignores any exception the toast raises.
			Toast.makeText(this.activity, t.getMessage(), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
		}
	}
}
