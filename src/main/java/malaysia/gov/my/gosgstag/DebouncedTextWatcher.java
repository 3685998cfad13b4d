/*
 * Delays a school search until typing pauses. Each text change restarts a one-second timer, so the
 * SearchTimerTask runs only after a second with no edits. A change made while the search's
 * needsReload flag is set is skipped once, and the flag is cleared.
 */
package malaysia.gov.my.gosgstag;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

class DebouncedTextWatcher implements TextWatcher {
    private final long delayMillis;
    private Timer debounceTimer;
    final SchoolSearch search;

    DebouncedTextWatcher(SchoolSearch schoolSearch) {
        super();
        search = schoolSearch;
        delayMillis = 1000;
        debounceTimer = new Timer();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (search.needsReload)search.needsReload=false;
        else {
            // A cancelled Timer cannot schedule new tasks, so a fresh Timer replaces it each time.
            debounceTimer.cancel();
            debounceTimer = new Timer();
            debounceTimer.schedule(new SearchTimerTask(this), 1000);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
