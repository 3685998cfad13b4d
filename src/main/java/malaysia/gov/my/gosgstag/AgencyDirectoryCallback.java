/*
 * Handles the reply to an agency directory page request. On success it appends each listed agency,
 * numbered by its place across pages and followed by its sub-agencies, into the directory's shared
 * list, then refreshes the adapter, toggles the empty-result text and passes page totals to
 * updateInfo. Every outcome clears isSearching and hides the loader.
 */
package malaysia.gov.my.gosgstag;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.AgencyDirResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.AgencyDirItem;

class AgencyDirectoryCallback implements retrofit2.Callback<AgencyDirResponse> {
    final AgencyDirectory directory;
    /**
     * When true the list is emptied before this page is added, so a new query replaces the results
     * instead of appending to them.
     */
    final boolean clearFirst;
    final AVLoadingIndicatorView loader;

    AgencyDirectoryCallback(AgencyDirectory directory, boolean clearFirst,
            AVLoadingIndicatorView loader) {
        this.directory = directory;
        this.clearFirst = clearFirst;
        this.loader = loader;
    }

    @Override
    public void onResponse(retrofit2.Call<AgencyDirResponse> call, retrofit2.Response<AgencyDirResponse> response) {
        if (response.isSuccessful()) {
            directory.isSearching = false;
            if (clearFirst) directory.agencies.clear();
            int counter = 1;
            for (AgencyDirItem item : response.body().getList()) {
                // Numbering continues across pages: with pageSize 10 and currentPage 3 the first
                // item gets 21 and the second 22. Sub-agencies are added without numbers and do
                // not advance counter.
                item.setNum(directory.pageSize * (directory.currentPage - 1) + counter);
                directory.agencies.add(item);
                counter++;
                for (AgencyDirItem.agencyItem sub : item.getAgencies()) {
                    directory.agencies.add(sub);
                }
            }
            directory.agencyAdapter.notifyDataSetChanged();
            if (directory.agencies.size() > 0) directory.noResultText.setVisibility(View.GONE);
            else directory.noResultText.setVisibility(View.VISIBLE);
            loader.hide();
            // A page shorter than pageSize is taken as the last one. AgencySearchWatcher clears
            // isBusy again when a new query starts.
            if (response.body().getList().size() < directory.pageSize) {
                Log.d("MYCHECK", "LAST ITEM OF THE LAST PAGE REACHED");
                directory.isBusy = true;
            }
            directory.updateInfo(response.body().getPageNumber() + "",
                    response.body().getTotalPages() + "", response.body().getTotalElements() + "");
        } else {
            directory.isSearching = false;
            loader.hide();
            // Any exception from showing the toast is swallowed, so the loader stays hidden and
            // the callback returns normally.
            try { Toast.makeText(directory, "Error code: " + response.code(), Toast.LENGTH_LONG).show(); }
            catch (Exception e) { /* ignore */ }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<AgencyDirResponse> call, Throwable t) {
        directory.isSearching = false;
        loader.hide();
        try { Toast.makeText(directory, t.getMessage(), Toast.LENGTH_LONG).show(); }
        catch (Exception e) { /* ignore */ }
    }
}
