/*
 * Logs at warning level whether the device subscription task succeeded, passing the task's
 * exception in both cases. Nothing else reacts to the result.
 */
package malaysia.gov.my.gosgstag;

import android.util.Log;

class DeviceSubscribeListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    final MainActivity activity;

    DeviceSubscribeListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
        if (!task.isSuccessful()) {
            Log.w("MYCHECK", "couldn't complete device subscription", task.getException());
        } else {
            Log.w("MYCHECK", "Device has been subscribed to alldevices", task.getException());
        }
    }
}
