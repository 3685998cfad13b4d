package malaysia.gov.my.gosgstag;

import android.view.View;

// Jumps to the last page of the current search mode
class SchoolSearchClickListener implements View.OnClickListener {
    final SchoolSearch owner;

    SchoolSearchClickListener(SchoolSearch owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Ignored while a load is showing progress.
        if (owner.progressView.getVisibility() == View.VISIBLE)
            return;

        if (owner.totalPages > 0 && owner.currentPage != owner.totalPages) {
            owner.currentPage = owner.totalPages;

            // Reloads the last page using the current mode: 0 is name search, 1 is the location
            // search, 2 is filter search. Any other mode only changes currentPage.
            if (owner.searchMode == 0)
                owner.searchByKeyword(owner.searchEditText.getText().toString(), owner.progressView, true);
            else if (owner.searchMode == 1)
                owner.searchAll(owner.progressView, true);
            else if (owner.searchMode == 2)
                owner.searchByFilters(owner.firstFilter, owner.secondFilter, owner.thirdFilter,
                        owner.fourthFilter, owner.fifthFilter, owner.sixthFilter,
                        owner.progressView, true);
        }
    }
}
