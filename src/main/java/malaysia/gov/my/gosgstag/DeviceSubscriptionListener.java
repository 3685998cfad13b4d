package malaysia.gov.my.gosgstag;

import android.util.Log;

class DeviceSubscriptionListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    final MyFirebaseMessagingService service;
    DeviceSubscriptionListener(MyFirebaseMessagingService service){this.service = service;}
    @Override
    public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
        // Both outcomes log at warning level under the MYCHECK tag, passing getException() as the
        // throwable.
        if (!task.isSuccessful()) {
            Log.w("MYCHECK", "couldn't complete device subscription", task.getException());
        } else {
            Log.w("MYCHECK", "Device has been subscribed to alldevices", task.getException());
        }
    }
}
