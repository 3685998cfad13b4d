package malaysia.gov.my.gosgstag;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final ImageDownloader.ImageDownloadTask idt;

    ActionClickListener(ImageDownloader.ImageDownloadTask task) {
        this.idt = task;
    }

    @Override
    public void onClick(View v) {
        idt.checkStoragePermission();
    }
}
