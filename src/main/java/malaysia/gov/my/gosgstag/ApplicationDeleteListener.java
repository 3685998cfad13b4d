/*
 * Handles a confirm-dialog click by asking the activity's loader to delete the service with the
 * stored slug, then clearing the list selection and dismissing the dialog.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class ApplicationDeleteListener implements DialogInterface.OnClickListener {
    final ApplicationMngtActivity activity;
    final String slug;

    ApplicationDeleteListener(ApplicationMngtActivity activity, String slug) {
        this.activity = activity;
        this.slug = slug;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.loader.deleteSelectedDservice(activity.progressView,slug);
        activity.listAdapter.clearSelection();
        dialog.dismiss();
    }
}
