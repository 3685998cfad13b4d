/*
 * Resets the school search screen on a click: it empties the search and filter text, tints the
 * search button a fixed grey, hides the result, info and paging layouts, and puts paging back to
 * page 1 with isLastPage and isLoading cleared and needsReload set.
 */
package malaysia.gov.my.gosgstag;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final SchoolSearch search;

    ClearSearchClickListener(final SchoolSearch schoolSearch) {
        this.search = schoolSearch;
    }

    @Override
    public void onClick(View view) {
        this.search.searchEditText.setText("");
        this.search.searchButton.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor("#A5A5A5")}));
        this.search.resultLayout.setVisibility(View.GONE);
        this.search.resultInfoLayout.setVisibility(View.GONE);
        this.search.pageLayout.setVisibility(View.GONE);
        this.search.currentPage = 1;
        this.search.isLastPage = false;
        this.search.needsReload = true;
        this.search.filterEditText.setText("");
        this.search.selectedFilterCode = "";
        this.search.isLoading = false;
    }
}
