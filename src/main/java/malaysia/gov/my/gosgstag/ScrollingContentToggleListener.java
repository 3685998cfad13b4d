/*
 * On click, flips likeSelected, clears dislikeSelected and neutralSelected, and redraws the vote
 * buttons; a second click clears the like again.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class ScrollingContentToggleListener implements View.OnClickListener
{
    final ScrollingContentActivity.ContentFragment host;


    ScrollingContentToggleListener(ScrollingContentActivity.ContentFragment host2)
    {
        host = host2;
    }

    @Override
    public void onClick(View view)
    {
        host.likeSelected = !host.likeSelected;
        host.dislikeSelected = false;
        host.neutralSelected = false;
        host.refreshVoteButtons();
    }
}
