/*
 * On click, shows an AgencyAppDialog built on ScrollingContentActivity's static appContext and the
 * fragment's agencyItems; a new dialog is created on each click.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

import malaysia.gov.my.gosgstag.Helpers.AgencyAppDialog;

class ScrollingContentInfoClickListener implements View.OnClickListener
{
    final ScrollingContentActivity.ContentFragment host;


    ScrollingContentInfoClickListener(ScrollingContentActivity.ContentFragment host2)
    {
        host = host2;
    }

    @Override
    public void onClick(View v)
    {
        AgencyAppDialog agencyDialog = new AgencyAppDialog(ScrollingContentActivity.appContext, host.agencyItems);
        agencyDialog.show();
    }
}
