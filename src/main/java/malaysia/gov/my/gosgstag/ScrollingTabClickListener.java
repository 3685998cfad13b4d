/*
 * Toggles the dislike choice on the content fragment, clears like and neutral, and redraws the
 * vote buttons.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class ScrollingTabClickListener implements View.OnClickListener {
    ScrollingTabClickListener(ScrollingContentActivity.ContentFragment controller){
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.likeSelected = false;
        // Because this is a toggle, a second tap turns dislike off again and leaves all three
        // flags false.
        controller.dislikeSelected = !controller.dislikeSelected;
        controller.neutralSelected = false;
        controller.refreshVoteButtons();
    }

    final ScrollingContentActivity.ContentFragment controller;
}
