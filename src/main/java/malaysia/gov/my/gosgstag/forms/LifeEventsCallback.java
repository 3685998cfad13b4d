/*
 * Flattens every category's items from the life-events response into one list, tagging each item
 * with its category's type. It then installs a new LifeEventAdapter on the fragment's options
 * grid. The progress bar is hidden on success, error and failure alike, and error and failure also
 * show a toast.
 */
package malaysia.gov.my.gosgstag.forms;

import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.LifeEventsResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceListItem;
import malaysia.gov.my.gosgstag.Adapters.LifeEventAdapter;
import retrofit2.Call;
import retrofit2.Response;

//load items for life event categories
class LifeEventsCallback implements retrofit2.Callback<LifeEventsResponse> {
    final LifeEventsFragment owner;

    LifeEventsCallback(LifeEventsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<LifeEventsResponse> call, Response<LifeEventsResponse> response) {
        ArrayList<ContentCategoryResourceItem> list = new ArrayList<>();

        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            // Items keep category order, then their order within each category. Each item gets its
            // parent's type through setMyType before being added.
            for (ContentCategoryResourceListItem item : response.body().getContentCategoryResourceList()) {
                ArrayList<ContentCategoryResourceItem> items = item.getData();
                for (ContentCategoryResourceItem item2 : items) {
                    item2.setMyType(item.getType());
                }
                list.addAll(items);
            }

            try {
                // owner.adapter is replaced on each successful response, so the tab listeners'
                // setFilter calls act on this newest adapter.
                owner.adapter = new LifeEventAdapter(list, owner.getContext());
                owner.optionsGrid.setAdapter(owner.adapter);
            } catch (Exception ex2) {
                // A failure while building or installing the adapter is only logged and does not
                // stop the rest of the success path.
                ex2.printStackTrace();
            }

            // The progress bar is hidden here on success. Errors and failures hide it too.
            owner.progressBar.hide();

        } else {
            owner.progressBar.hide();
            try {
                Toast.makeText(owner.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ex2) {
            }
        }

    }

    @Override
    public void onFailure(Call<LifeEventsResponse> call, Throwable t) {
        owner.progressBar.hide();
        try {
            Toast.makeText(owner.getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception ex2) {
        }
    }
}
