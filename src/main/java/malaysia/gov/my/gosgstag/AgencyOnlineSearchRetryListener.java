/*
 * On click, calls reloadResults(true) on the AgencyOnlineSearch screen it was built with, and does
 * nothing else.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class AgencyOnlineSearchRetryListener implements View.OnClickListener
{
    final AgencyOnlineSearch search;


    AgencyOnlineSearchRetryListener(AgencyOnlineSearch search2)
    {
        search = search2;
    }

    @Override
    public void onClick(View view)
    {
        search.reloadResults(true);
    }
}
