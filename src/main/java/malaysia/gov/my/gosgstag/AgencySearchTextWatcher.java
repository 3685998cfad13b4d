/*
 * Reruns the agency search on each text change, starting again from page 1 and clearing
 * loadingPage and loadingLetters first.
 */
package malaysia.gov.my.gosgstag;

import android.text.Editable;
import android.text.TextWatcher;

class AgencySearchTextWatcher implements TextWatcher {
    AgencySearchTextWatcher(AgencyOnlineSearch search){
        this.search = search;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both branches do the same resets. Empty text searches with an empty string, the same
        // call the show-all filter uses.
        if(s.length() > 0){
            search.currentPage = 1;
            search.loadingPage = false;
            search.loadingLetters = false;
            search.searchAgencies(s.toString(), search.progressView, true);
        }else{
            search.currentPage = 1;
            search.loadingPage = false;
            search.loadingLetters = false;
            search.searchAgencies("", search.progressView, true);
        }
    }
    final AgencyOnlineSearch search;
}
