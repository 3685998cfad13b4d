/*
 * Handles taps on application-list rows by opening a portal page for the submission in the
 * browser. It does this only when the item's agency reference code is "337"; any other code does
 * nothing.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt.AppListItem;
import malaysia.gov.my.gosgstag.GlobalClass;

class PerhilitanClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final AppListItem item;

    PerhilitanClickListener(AppListAdapter adapter, AppListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (item.getAgencyRefCode().equals("337")) {
            GlobalClass gc = (GlobalClass)adapter.activity.getApplicationContext();
            String link;
            // The link is the app's base URL followed by "portal-protected/perhilitan/" and the
            // submission reference number.
            link = GlobalClass.getBaseUrl() + "portal-protected/perhilitan/" + item.getSubmissionRefno();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            adapter.context.startActivity(browserIntent);
        }
    }
}
