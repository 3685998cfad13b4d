package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

/**
 * A dialog button handler that only dismisses the dialog it was clicked in, whichever button index
 * arrives.
 */
class DismissListener implements DialogInterface.OnClickListener{
    final FeedbackDialog outer;

    DismissListener(FeedbackDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
