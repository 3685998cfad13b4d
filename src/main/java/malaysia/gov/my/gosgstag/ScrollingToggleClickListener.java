/*
 * Toggles the neutral choice on the content fragment, clears like and dislike, and redraws the
 * vote buttons.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class ScrollingToggleClickListener implements View.OnClickListener {
    ScrollingToggleClickListener(ScrollingContentActivity.ContentFragment controller){
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.likeSelected = false;
        controller.dislikeSelected = false;
        // Because this is a toggle, a second tap turns neutral off again and leaves all three
        // flags false.
        controller.neutralSelected = !controller.neutralSelected;
        controller.refreshVoteButtons();
    }

    final ScrollingContentActivity.ContentFragment controller;
}
