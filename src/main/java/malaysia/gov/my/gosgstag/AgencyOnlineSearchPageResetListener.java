/*
 * On click, resets the paging state that AgencyOnlineByAgencyCallback updates and reruns
 * searchAgencies with the current search text from page one.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class AgencyOnlineSearchPageResetListener implements View.OnClickListener
{
    final AgencyOnlineSearch search;


    AgencyOnlineSearchPageResetListener(AgencyOnlineSearch search2)
    {
        search = search2;
    }

    @Override
    public void onClick(View v)
    {
        search.currentPage = 1;
        search.loadingPage = false;
        search.loadingLetters = false;

        search.searchAgencies(search.searchEditText.getText().toString(), search.progressView, true);
    }
}
