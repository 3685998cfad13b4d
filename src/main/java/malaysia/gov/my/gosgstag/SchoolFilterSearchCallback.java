/*
 * Receives the reply to the filter search that SchoolSearch.searchByFilters sends, and writes it
 * into that activity's shared state. A usable reply fills or extends schoolList, numbers each item
 * across pages, switches the result and no-result views, marks the last page and hands the page
 * figures to updateSchoolNumbers. An error status, a missing list or a transport failure hides the
 * spinner and the paging views instead.
 */
package malaysia.gov.my.gosgstag;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.SchoolSearchResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.SchoolItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SchoolFilterSearchCallback implements Callback<SchoolSearchResponse> {

    final SchoolSearch search;
    final boolean clearList;
    final AVLoadingIndicatorView loadingIndicator;

    SchoolFilterSearchCallback(SchoolSearch search, boolean clearList, AVLoadingIndicatorView loadingIndicator) {
        this.search = search;
        this.clearList = clearList;
        this.loadingIndicator = loadingIndicator;
    }


    @Override
    public void onResponse(Call<SchoolSearchResponse> call, Response<SchoolSearchResponse> response) {
        if (response.isSuccessful() && response.body().getList() != null) {
            search.isLoading = false;
            // A new search passes true, so this page replaces the old results; otherwise it is
            // appended.
            if (clearList) {

                search.schoolList.clear();
            }
            int i = 1;
            for (SchoolItem havingItem : response.body().getList()) {
                // Numbers run on across pages: with pageSize 10 on page 3, the first item gets 21
                // and the second 22.
                havingItem.setNumber(search.pageSize * (search.currentPage - 1) + i);
                search.schoolList.add(havingItem);
                i++;
            }

            search.placeholderView.setVisibility(View.GONE);


            search.schoolAdapter.notifyDataSetChanged();
            // The list is checked after the update, so an appended empty page still shows the
            // earlier results.
            if (search.schoolList.size() == 0) {
                search.noResultView.setVisibility(View.VISIBLE);
                search.resultListView.setVisibility((View.GONE));
                search.resultInfoLayout.setVisibility(View.GONE);
            } else {
                search.noResultView.setVisibility((View.GONE));
                search.resultLayout.setVisibility(View.VISIBLE);
                search.placeholderView.setVisibility(View.GONE);
                search.resultListView.setVisibility(View.VISIBLE);
                search.resultInfoLayout.setVisibility(View.VISIBLE);
            }
            loadingIndicator.setVisibility(View.GONE);
            // A page shorter than the page size is the last one
            if (response.body().getList().size() < search.pageSize) {
                Log.d("MYCHECK", "LAST ITEM OF THE LAST PAGE REACHED");
                search.isLastPage = true;
            }

            // Sent as strings; updateSchoolNumbers parses the page total for its own paging state.
            search.updateSchoolNumbers(response.body().getPageNumber() + "", response.body().getTotalPages() + "", response.body().getTotalElements() + "");

        } else {

            // Reached on an error status or a null list; any exception while touching the views is
            // ignored.
            try {
                loadingIndicator.setVisibility(View.GONE);
                search.noResultView.setVisibility(View.VISIBLE);
                search.resultListView.setVisibility((View.GONE));
                search.resultInfoLayout.setVisibility(View.GONE);
                search.infoText.setVisibility(View.GONE);
                search.pageLayout.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onFailure(Call<SchoolSearchResponse> call, Throwable t) {
        try {
            search.isLoading = false;
            loadingIndicator.setVisibility(View.GONE);
            // The activity serves as the toast's context, and the text is the failure's own
            // message.
            Toast.makeText(search, t.getMessage(), Toast.LENGTH_LONG).show();
            search.infoText.setVisibility(View.GONE);
            search.pageLayout.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }
}
