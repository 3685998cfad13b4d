package malaysia.gov.my.gosgstag;

import android.util.Log;

class DeviceSubscriptionListener implements com.google.android.gms.tasks.c_2<Void> {
    final MyFirebaseMessagingService service;
    DeviceSubscriptionListener(MyFirebaseMessagingService service){this.service = service;}
    @Override
    public void a(com.google.android.gms.tasks.g<Void> task) {
        // Both outcomes log at warning level under the MYCHECK tag, passing a() as the throwable.
        if (!task.e()) {
            Log.w("MYCHECK", "couldn't complete device subscription", task.a());
        } else {
            Log.w("MYCHECK", "Device has been subscribed to alldevices", task.a());
        }
    }
}
