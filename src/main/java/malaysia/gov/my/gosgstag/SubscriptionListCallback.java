/*
 * Loads the subscription categories into Subscription's category spinner. On a SUCCESS reply it
 * rebuilds the list, wraps it in a new SubscriptionAdapter tied to the category input, label and
 * layout, and selects the last entry. Otherwise it shows the error as a long toast.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.SubscriptionListResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SubscriptionItem;
import malaysia.gov.my.gosgstag.Adapters.SubscriptionAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubscriptionListCallback implements Callback<SubscriptionListResponse> {
    final Subscription subscription;

    SubscriptionListCallback(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void onResponse(Call<SubscriptionListResponse> call, Response<SubscriptionListResponse> response) {
        // The progress view is hidden for any reply, successful or not.
        subscription.progress.setVisibility(View.GONE);

        if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            // A fresh list replaces any earlier one, so repeated loads do not pile up categories.
            subscription.subscriptions = new ArrayList<SubscriptionItem>();
            subscription.subscriptions.addAll(response.body().getSubscriptionCategories());
            // One blank SubscriptionItem is appended after the server's categories and selected
            // below. With 3 categories the list has 4 entries, and selection goes to index 3, the
            // blank one.
            subscription.subscriptions.add(new SubscriptionItem());
            subscription.categoryAdapter =
                    new SubscriptionAdapter(
                            subscription,
                            subscription,
                            0,
                            subscription.subscriptions,
                            subscription.catsInput,
                            subscription.catLabel,
                            subscription.catLayout
                    );
            subscription.catsSpinner.setAdapter(subscription.categoryAdapter);
            subscription.catsSpinner.setSelection(subscription.subscriptions.size() - 1);
        } else {
            try {
                Toast.makeText(subscription, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ex) {}
        }
    }

    @Override
    public void onFailure(Call<SubscriptionListResponse> call, Throwable t) {
        try {
            // Inside the try, so a failure hiding the progress view or showing the toast is
            // ignored.
            subscription.progress.setVisibility(View.GONE);
            Toast.makeText(subscription, t.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {}
    }
}
