/*
 * Click handler that returns the inbox to page 1 and asks pagingHelper to load it.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class InboxFirstPageClickListener implements View.OnClickListener {
    final InboxActivity inboxScreen;

    InboxFirstPageClickListener(InboxActivity inboxScreen){
        this.inboxScreen = inboxScreen;
    }

    @Override
    public void onClick(View view) {

        // A visible progress indicator means a load is in progress, so the click is ignored. A
        // click when already on page 1 does nothing.
        if (inboxScreen.progressIndicator.getVisibility() == View.VISIBLE) return;
        if (inboxScreen.currentPage != 1) {
            inboxScreen.currentPage = 1;
            // Without a pagingHelper the page number changes but nothing is loaded.
            if (inboxScreen.pagingHelper != null)
                inboxScreen.pagingHelper.loadPage(inboxScreen.progressIndicator, inboxScreen.currentPage, inboxScreen.pageSize);
        }
    }
}
