/*
 * Runnable that starts a new image download task for its text on the owning bridge, unless that
 * bridge is already downloading.
 */
package malaysia.gov.my.gosgstag;

class AsyncLoadRunnable implements Runnable {
    final WebImageBridge owner;
    final String text;

    AsyncLoadRunnable(WebImageBridge owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        if (!owner.downloading){
            owner.new ImageDownloadTask(this.text).execute();
        }
    }
}
