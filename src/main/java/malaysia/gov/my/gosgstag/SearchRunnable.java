package malaysia.gov.my.gosgstag;

class SearchRunnable implements Runnable {
    final SearchTimerTask timerTask;

    SearchRunnable(SearchTimerTask s) {
        timerTask = s;
    }


    @Override
    public void run() {
        // Does nothing while searchKey is empty. An empty filter input resets the search to page
        // 1.
        if (!timerTask.watcher.search.searchKey.equals("")) {
            if (timerTask.watcher.search.filterInput.getText().toString().equals("")) {
                timerTask.watcher.search.currentPage = 1;
            }
            SchoolSearch search = timerTask.watcher.search;
            // 0: keyword search, 1: search without keyword, 2: search by the selected filters
            int mode = search.searchMode;
            if(mode == 0) {
                search.searchByKeyword(search.keywordInput.getText().toString(), timerTask.watcher.search.searchParams, true);

            }
            else if(mode == 1) {
                search.searchAll(search.searchParams, true);

            }
            else if(mode == 2) {
                search.searchByFilters(search.selectedState, timerTask.watcher.search.selectedDistrict, timerTask.watcher.search.selectedType, timerTask.watcher.search.selectedLevel, timerTask.watcher.search.selectedCategory, timerTask.watcher.search.selectedLocation, timerTask.watcher.search.searchParams, true);
            }
        }
    }
}
