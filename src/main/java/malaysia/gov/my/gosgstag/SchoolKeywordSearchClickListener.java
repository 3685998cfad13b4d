/*
 * Starts a fresh keyword search only when the field holds at least three characters; shorter text
 * does nothing.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class SchoolKeywordSearchClickListener implements View.OnClickListener {
    final SchoolSearch activity;

    SchoolKeywordSearchClickListener(SchoolSearch search) {
        this.activity = search;
    }

    @Override
    public void onClick(View view) {
        if(activity.searchEditText.getText().toString().length()>=3) {
            // Paging state is reset so the new results start at page 1.
            activity.currentPage=1;
            activity.isLoading=false;
            activity.isLastPage=false;
            activity.searchByKeyword(activity.searchEditText.getText().toString(),activity.progressView, true);
            activity.onSearchStarted();
        }
    }
}
