/*
 * Bottom-reached listener for a ContentFragment's ScrollViewEx; its callback body is empty, so
 * reaching the bottom triggers no action.
 */
package malaysia.gov.my.gosgstag;

import malaysia.gov.my.gosgstag.Helpers.ScrollViewEx;

class ContentScrollEndListener implements ScrollViewEx.OnBottomReachedListener{
    final ScrollingContentActivity.ContentFragment host;
    ContentScrollEndListener(ScrollingContentActivity.ContentFragment host){this.host = host;}
    @Override
    public void onBottomReached() {
    }
}
