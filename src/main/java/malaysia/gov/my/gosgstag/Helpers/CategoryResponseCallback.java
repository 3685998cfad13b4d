/*
 * Handles the reply to a category or subcategory request that ServiceListAdapter sends when a
 * group is toggled. A successful reply with results does one of two things with its first result:
 * it appends that result's sub-categories to the opened group and refreshes the list, or it starts
 * ScrollingContentActivity with the result serialized to JSON. Any other reply, or a network
 * failure, shows a toast. Both paths clear the adapter's loading flag, so another group can start
 * a fetch.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SubCategoryItem;
import malaysia.gov.my.gosgstag.ScrollingContentActivity;
import retrofit2.Callback;

class CategoryResponseCallback implements Callback<ServiceResponse> {

    /**
     * Index into adapter.groups of the group that was opened; new children are appended to that
     * group's list.
     */
    final int position;
    /**
     * The group's request type, passed on unchanged as the MYTYPE extra.
     */
    final String type;
    final ServiceListAdapter adapter;

    CategoryResponseCallback(ServiceListAdapter adapter, int position, String type) {
        this.adapter = adapter;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onResponse(retrofit2.Call<ServiceResponse> call, retrofit2.Response<ServiceResponse> response) {
        // Cleared first so that setGroupExpanded can start the next fetch even when this reply
        // turns out to be an error.
        adapter.loading = false;
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")
                && !response.body().getContentCategoryResource().getResults().isEmpty()) {
            // Only the first result is used; an empty results list takes the else branch.
            ContentCategoryResourceItem data = response.body().getContentCategoryResource().getResults().get(0);

            // Sub-categories fill the group; otherwise open the content screen
            if (data.getSubCategoryList() != null && data.getSubCategoryList().size() > 0) {
                for (SubCategoryItem item : data.getSubCategoryList()) {
                    // Each child is tagged SUBCAT; once this list is non-empty, setGroupExpanded
                    // no longer fetches for the group.
                    adapter.childrenByGroup.get(adapter.groups.get(position)).add(new ServiceListAdapter.CategoryItem2(item.getCategoryName(), item.getCategoryCode(), "SUBCAT"));
                }
            }
            else if (data.getContentList() != null && data.getContentList().size() > 0) {
                Gson gson = new Gson();
                Intent content = new Intent(adapter.context, ScrollingContentActivity.class);
                content.putExtra("MYINFO", gson.toJson(data));
                content.putExtra("MYTYPE", type);
                content.putExtra("LIFEEVENT", adapter.lifeEvent);
                // MERGECONT is true only when the result has a content list; the branch below
                // sends the same extras with false.
                content.putExtra("MERGECONT", true);
                adapter.context.startActivity(content);
            }
            else {
                Gson gson = new Gson();
                Intent content = new Intent(adapter.context, ScrollingContentActivity.class);
                content.putExtra("MYINFO", gson.toJson(data));
                content.putExtra("MYTYPE", type);
                content.putExtra("LIFEEVENT", adapter.lifeEvent);
                content.putExtra("MERGECONT", false);
                adapter.context.startActivity(content);
            }

            // Redraws the list so appended children appear; it also runs after a content screen
            // has been launched.
            adapter.notifyDataSetChanged();
        }
        else {
            try {
                // Any exception thrown while showing the toast is ignored.
                Toast.makeText(adapter.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }
            catch (Exception e){}
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ServiceResponse> call, Throwable t) {
        try {
            adapter.loading = false;
            Toast.makeText(adapter.context, t.getMessage(), Toast.LENGTH_LONG).show();
        }
        catch (Exception e){}
    }
}
