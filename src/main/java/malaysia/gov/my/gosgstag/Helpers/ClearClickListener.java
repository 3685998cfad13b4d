/*
 * Removes a FeedbackDialog attachment by blanking the shown file name and dropping the
 * attachedFile reference together.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

class ClearClickListener implements View.OnClickListener{
    final FeedbackDialog outer;

    ClearClickListener(FeedbackDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.fileNameView.setText("");
        outer.attachedFile = null;
    }
}
