/*
 * Opens the scrolling content screen for the first item of a content category reply. It passes
 * that item as Gson JSON, together with the content type the callback was built with. Any other
 * reply, or a network failure, only shows a long toast on the host's context.
 */
package malaysia.gov.my.gosgstag.forms;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;
import malaysia.gov.my.gosgstag.ScrollingContentActivity;

/**
 * An API response for the content
 */
    class ContentCallback implements retrofit2.Callback<ServiceResponse> {

        private final FooterMenuFragment host;
        /**
         * Forwarded unchanged as the MYTYPE extra.
         */
        private final String contentType;
        ContentCallback(FooterMenuFragment host, String contentType) {
            this.host = host; this.contentType = contentType;
        }

        @Override
        public void onResponse(retrofit2.Call<ServiceResponse> call, retrofit2.Response<ServiceResponse> response) {
            if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")
                    && !response.body().getContentCategoryResource().getResults().isEmpty()) {
                // Only the first result is shown. An empty results list is reported as an error.
                ContentCategoryResourceItem dataItem = response.body().getContentCategoryResource().getResults().get(0);
                Gson gson = new Gson();
                Intent intent = new Intent(host.getContext(), ScrollingContentActivity.class);
                intent.putExtra("MYINFO",  gson.toJson(dataItem));
                intent.putExtra("MYTYPE", contentType);
                intent.putExtra("LIFEEVENT", false);
                // The activity is started from host.getContext().
                host.getContext().startActivity(intent);
            }
            else {
                try {
                    // response.code() is the HTTP code, so a 200 reply whose statusCode is not
                    // SUCCESS shows "Error code: 200"; an exception while showing the toast is
                    // swallowed.
                    Toast.makeText(host.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
                }
                catch (Exception e) {}
            }
        }

        @Override
        public void onFailure(retrofit2.Call<ServiceResponse> call, Throwable t) {
            try {
                // Shows the throwable's message; a failure to show the toast is ignored.
                Toast.makeText(host.getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
            catch (Exception e) {}
        }

    }
