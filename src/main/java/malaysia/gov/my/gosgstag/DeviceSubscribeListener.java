package malaysia.gov.my.gosgstag;

import android.util.Log;

/**
 * Logs the result of the device subscription task under the same tag, whether it succeeded or not.
 */
class DeviceSubscribeListener implements com.google.android.gms.tasks.c_2<Void> {
    final MainActivity activity;

    DeviceSubscribeListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void a(com.google.android.gms.tasks.g<Void> task) {
        if (!task.e()) {
            Log.w("MYCHECK", "couldn't complete device subscription", task.a());
        } else {
            Log.w("MYCHECK", "Device has been subscribed to alldevices", task.a());
        }
    }
}
