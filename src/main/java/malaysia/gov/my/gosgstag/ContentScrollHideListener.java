/*
 * Hides the fragment's link button once its ScrollViewEx reports leaving the top;
 * ContentScrollTabListener shows it again back at the top.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

import malaysia.gov.my.gosgstag.Helpers.ScrollViewEx;

class ContentScrollHideListener implements ScrollViewEx.OnTopLeavedListener {
    final ScrollingContentActivity.ContentFragment host;
    ContentScrollHideListener(ScrollingContentActivity.ContentFragment host){this.host = host;}
    @Override
    public void onTopLeaved() {
        host.linkButton.setVisibility(View.GONE);
    }
}
