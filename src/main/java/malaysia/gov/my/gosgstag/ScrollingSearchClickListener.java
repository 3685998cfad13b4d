/*
 * Sends the content fragment's feedback, made up of a score, the fragment's TAB_CODE argument and
 * the comment text.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class ScrollingSearchClickListener implements View.OnClickListener {
    ScrollingSearchClickListener(ScrollingContentActivity.ContentFragment controller){
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // Like gives 1, dislike gives -1 and anything else gives 0. Like is checked first, so it
        // wins if both flags are set.
        int feedback = 0;
        if(controller.likeSelected)
            feedback = 1;
        else if(controller.dislikeSelected)
            feedback = -1;
        controller.submitFeedback(feedback, controller.getArguments().
                getString("TAB_CODE"), controller.commentInput.
                getText().toString());
    }

    final ScrollingContentActivity.ContentFragment controller;
}
