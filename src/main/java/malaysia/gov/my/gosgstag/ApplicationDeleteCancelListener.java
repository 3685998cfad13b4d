/*
 * Dialog button handler tied to ApplicationMngtActivity that closes the dialog and leaves the
 * activity's paging, filters and loader as they were.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class ApplicationDeleteCancelListener implements DialogInterface.OnClickListener {
    final ApplicationMngtActivity activity;

    ApplicationDeleteCancelListener(ApplicationMngtActivity applicationMngtActivity) {
        this.activity = applicationMngtActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only dismisses the dialog; the button index is ignored.
        dialogInterface.dismiss();
    }
}
