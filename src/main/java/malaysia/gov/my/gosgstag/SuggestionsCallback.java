/*
 * Retrofit callback that fills SearchTabsActivity's suggestion list from a successful response and
 * attaches a new ArrayAdapter over that list to the search field. Failures do nothing.
 */
package malaysia.gov.my.gosgstag;

import android.widget.ArrayAdapter;

import malaysia.gov.my.gosgstag.APIDataResponse.SuggestionsResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SuggestionsItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SuggestionsCallback implements Callback<SuggestionsResponse> {
    final SearchTabsActivity activity;

    SuggestionsCallback(SearchTabsActivity searchTabsActivity) {
        this.activity = searchTabsActivity;
    }

    @Override
    public void onResponse(Call<SuggestionsResponse> call, Response<SuggestionsResponse> response) {

        // A non-success HTTP status leaves the current suggestions as they are.
        if (response.isSuccessful()) {
            //get the response.
            activity.suggestionList.clear();
            // The list is cleared and refilled in place because the adapters and SearchTextWatcher
            // share this same list object.
            for (SuggestionsItem item : response.body().getSuggestion())
                activity.suggestionList.add(item.getData());
            // A new adapter is built for each response; SearchTextWatcher later clears the list
            // and notifies this adapter.
            activity.suggestionAdapter = new ArrayAdapter<String>(activity,
                    R.layout.autocomplete_item, activity.suggestionList);
            activity.searchText.setAdapter(activity.suggestionAdapter);
        }
    }

    @Override
    public void onFailure(Call<SuggestionsResponse> call, Throwable t) {
    }
}
