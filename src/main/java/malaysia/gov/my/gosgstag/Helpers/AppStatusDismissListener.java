package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

/**
 * Neutral-button handler for the ProfileImageUploadCallback error alert. It only dismisses the dialog.
 */
class AppStatusDismissListener implements DialogInterface.OnClickListener{

    final ProfileImageUploadCallback statusListener;

    AppStatusDismissListener(ProfileImageUploadCallback statusListener){
        this.statusListener = statusListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
