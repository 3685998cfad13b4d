/*
 * Timer callback for the debounced search. It runs on the Timer's own thread, so it posts a
 * SearchRunnable to the SchoolSearch UI thread.
 */
package malaysia.gov.my.gosgstag;

import java.util.TimerTask;

class SearchTimerTask extends TimerTask {
    final DebouncedTextWatcher watcher;

    SearchTimerTask(DebouncedTextWatcher d) {
        watcher = d;
    }


    @Override
    public void run() {
        watcher.search.runOnUiThread(new SearchRunnable(this));
    }
}
