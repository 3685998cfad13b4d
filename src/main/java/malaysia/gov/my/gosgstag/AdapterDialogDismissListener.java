/*
 * Dialog button handler that dismisses the dialog it is attached to, whatever button index is
 * passed; it also holds an image download task and its loader.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class AdapterDialogDismissListener implements DialogInterface.OnClickListener {
    final WebImageBridge.ImageDownloadTask loadTask;
    final WebImageBridge loader;

    AdapterDialogDismissListener(WebImageBridge.ImageDownloadTask loadTask, WebImageBridge loader) {
        this.loadTask = loadTask;
        this.loader = loader;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
