/*
 * Forwards a view click to the wrapped image download task, whose handling begins with a storage
 * permission check.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final WebImageBridge.ImageDownloadTask idt;

    ActionClickListener(WebImageBridge.ImageDownloadTask task) {
        this.idt = task;
    }

    @Override
    public void onClick(View v) {
        idt.checkStoragePermission();
    }
}
