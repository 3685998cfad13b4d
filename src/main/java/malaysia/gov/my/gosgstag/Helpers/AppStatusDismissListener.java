package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

/**
 * Neutral-button handler for the AppStatusCallback5 error alert. It only dismisses the dialog.
 */
class AppStatusDismissListener implements DialogInterface.OnClickListener{

    final AppStatusCallback5 statusListener;

    AppStatusDismissListener(AppStatusCallback5 statusListener){
        this.statusListener = statusListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
