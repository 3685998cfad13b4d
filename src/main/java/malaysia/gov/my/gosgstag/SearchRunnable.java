/*
 * Runs a debounced school search on the UI thread. It reaches the SchoolSearch screen through the
 * timer task and its text watcher, then picks the search call by the screen's searchMode. Each
 * call passes the screen's progress view and true.
 */
package malaysia.gov.my.gosgstag;

class SearchRunnable implements Runnable {
    final SearchTimerTask timerTask;

    SearchRunnable(SearchTimerTask s) {
        timerTask = s;
    }


    @Override
    public void run() {
        // Does nothing while selectedFilterCode is empty. An empty filter input resets the search to
        // page 1.
        if (!timerTask.watcher.search.selectedFilterCode.equals("")) {
            if (timerTask.watcher.search.filterEditText.getText().toString().equals("")) {
                timerTask.watcher.search.currentPage = 1;
            }
            SchoolSearch search = timerTask.watcher.search;
            // 0: keyword search, 1: search without keyword, 2: search by the selected filters
            int mode = search.searchMode;
            // A searchMode outside 0 to 2 runs no search, though an empty filter box has still
            // reset currentPage to 1.
            if(mode == 0) {
                search.searchByKeyword(search.searchEditText.getText().toString(), timerTask.watcher.search.progressView, true);

            }
            else if(mode == 1) {
                search.searchAll(search.progressView, true);

            }
            else if(mode == 2) {
                // Passes all six filter selections in order, first to sixth.
                search.searchByFilters(search.firstFilter, timerTask.watcher.search.secondFilter, timerTask.watcher.search.thirdFilter, timerTask.watcher.search.fourthFilter, timerTask.watcher.search.fifthFilter, timerTask.watcher.search.sixthFilter, timerTask.watcher.search.progressView, true);
            }
        }
    }
}
