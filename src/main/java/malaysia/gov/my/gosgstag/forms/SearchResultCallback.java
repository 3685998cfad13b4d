package malaysia.gov.my.gosgstag.forms;

import android.widget.ArrayAdapter;

import malaysia.gov.my.gosgstag.APIDataResponse.SuggestionsResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SuggestionsItem;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the search field's suggestion list from the suggestions response.
 */
class SearchResultCallback implements Callback<SuggestionsResponse> {
    final SearchFragment searchFragment;

    SearchResultCallback(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onResponse(Call<SuggestionsResponse> call, Response<SuggestionsResponse> response) {
        // Nothing is shown once the fragment has left its activity.
        if (response.isSuccessful() && searchFragment.getActivity() != null) {
            searchFragment.recentSearches.clear();
            if (response.body().getSuggestion() != null) {
                for (SuggestionsItem item : response.body().getSuggestion())
                    searchFragment.recentSearches.add(item.getData());
            }
            // A new adapter is built on each response, as in the search tabs screen.
            searchFragment.suggestionAdapter = new ArrayAdapter<String>(searchFragment.getActivity(),
                    R.layout.autocomplete_item, searchFragment.recentSearches);
            searchFragment.searchText.setAdapter(searchFragment.suggestionAdapter);
        }
    }

    @Override
    public void onFailure(Call<SuggestionsResponse> call, Throwable t) {
        // Suggestions for the earlier text no longer match, so they are cleared.
        if (searchFragment.suggestionAdapter != null) {
            searchFragment.recentSearches.clear();
            searchFragment.suggestionAdapter.notifyDataSetChanged();
        }
    }
}
