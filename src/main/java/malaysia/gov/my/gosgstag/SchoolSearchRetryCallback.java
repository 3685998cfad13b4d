/*
 * Handles a page of school search results in the same way as SchoolSearchCallback, with one
 * difference. The placeholder view is hidden as soon as the page has been added, before the list
 * is checked for emptiness, so it stays hidden even when no schools are found. Isolated view
 * failures are ignored, and a transport failure clears isLoading and shows a toast with the
 * message.
 */
package malaysia.gov.my.gosgstag;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.SchoolSearchResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.SchoolItem;

class SchoolSearchRetryCallback implements retrofit2.Callback<SchoolSearchResponse>
{
    final SchoolSearch searchActivity;
    /**
     * When true, earlier results are cleared before this page's items are appended.
     */
    final boolean clearFirst;
    final AVLoadingIndicatorView loadingView;

    SchoolSearchRetryCallback(SchoolSearch searchActivity, boolean clearFirst, AVLoadingIndicatorView loadingView)
    {
        this.searchActivity = searchActivity;
        this.clearFirst = clearFirst;
        this.loadingView = loadingView;
    }

    @Override
    public void onResponse(retrofit2.Call<SchoolSearchResponse> call, retrofit2.Response<SchoolSearchResponse> response) {

        // Any HTTP error, or a successful body whose list is null, takes the no-result branch
        // below.
        if (response.isSuccessful() && (response.body().getList() != null)) {
            searchActivity.isLoading = false;
            if (clearFirst) {
                searchActivity.schoolList.clear();
            }

            // Running numbers across pages: with pageSize 20 on currentPage 2, items are numbered
            // from 20 * 1 + 1 = 21 upward.
            int index = 1;

            for (SchoolItem item : response.body().getList()) {
                //running number across pages
                item.setNumber((searchActivity.pageSize * (searchActivity.currentPage - 1)) + index);
                index = index + 1;
                searchActivity.schoolList.add(item);
            }

            // Hidden whatever the list size, so the placeholder does not return when the no-result
            // view shows.
            searchActivity.placeholderView.setVisibility(View.GONE);

            searchActivity.schoolAdapter.notifyDataSetChanged();

            // Uses the total list, so with clearFirst false an empty page keeps the earlier
            // results visible.
            if (searchActivity.schoolList.size() == 0) {
                searchActivity.noResultView.setVisibility(View.VISIBLE);
                searchActivity.resultListView.setVisibility(View.GONE);
                searchActivity.resultInfoLayout.setVisibility(View.GONE);
            }
            else {
                searchActivity. noResultView.setVisibility(View.GONE);
                searchActivity. resultLayout.setVisibility(View.VISIBLE);
                searchActivity. placeholderView.setVisibility(View.GONE);
                searchActivity. resultListView.setVisibility(View.VISIBLE);
                searchActivity. resultInfoLayout.setVisibility(View.VISIBLE);
            }
            loadingView.setVisibility(View.GONE);

            // A short page marks the end: with pageSize 20, a page of 5 items sets isLastPage.
            if (response.body().getList().size() < searchActivity.pageSize) {

                Log.d("MYCHECK", "LAST ITEM OF THE LAST PAGE REACHED");
                searchActivity.isLastPage = true;

            }

            // The counts are turned into strings for the page information shown by the activity.
            searchActivity.updateSchoolNumbers("" + response.body().getPageNumber(), "" + response.body().getTotalPages(), "" + response.body().getTotalElements());
        }
        else
        {
            // Any exception while hiding or showing these views is swallowed.
            try
            {
                loadingView.setVisibility(View.GONE);
                searchActivity.noResultView.setVisibility(View.VISIBLE);
                searchActivity.resultListView.setVisibility(View.GONE);
                searchActivity.resultInfoLayout.setVisibility(View.GONE);
                searchActivity.infoText.setVisibility(View.GONE);
                searchActivity.pageLayout.setVisibility(View.GONE);
            }
            catch (Exception e)
            {

            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<SchoolSearchResponse> call, Throwable t)
    {
        // Reset outside the try so a view error cannot keep the screen stuck in loading.
        searchActivity.isLoading = false;
        try
        {
            loadingView.setVisibility(View.GONE);
            Toast.makeText(searchActivity, t.getMessage(), Toast.LENGTH_LONG).show();
            searchActivity.infoText.setVisibility(View.GONE);
            searchActivity.pageLayout.setVisibility(View.GONE);
        }
        catch (Exception e)
        {

        }
    }

}
