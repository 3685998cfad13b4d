/*
 * Shows a ContentFragment's link button when its ScrollViewEx scrolls back to the top, undoing
 * ContentScrollHideListener.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

import malaysia.gov.my.gosgstag.Helpers.ScrollViewEx;

class ContentScrollTabListener implements ScrollViewEx.OnTopReachedListener {
    final ScrollingContentActivity.ContentFragment host;
    ContentScrollTabListener(ScrollingContentActivity.ContentFragment host){this.host = host;}
    @Override
    public void onTopReached() {
        // Only "CONT" tabs with at least one agency item get the button back; other tabs leave it
        // as it is.
        if (host.getArguments().getString("TAB_TYPE").equals("CONT")){
            if (host.agencyItems!= null && host.agencyItems.size()>0)
                host.linkButton.setVisibility(View.VISIBLE);
        }

    }
}
