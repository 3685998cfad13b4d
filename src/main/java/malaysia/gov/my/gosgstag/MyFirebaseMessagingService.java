/*
 * Receives Firebase Cloud Messaging events. Each message's title and body come from the
 * notification payload, or else from the data payload's title and body keys. Valid items are
 * appended to the GlobalClass notification list and saved, and a system notification is posted
 * only when allowNotifications is set. A refreshed token triggers a subscription to the allDevices
 * topic, with completion reported to DeviceSubscriptionListener.
 */
package malaysia.gov.my.gosgstag;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import malaysia.gov.my.gosgstag.Adapters.NotificationsAdapter;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Worker whose doWork logs one line and returns success.
     */
    class MyWorker extends Worker {

        protected MyWorker() {
            super(null, null);
        }

        @Override
        public ListenableWorker.Result doWork() {
            Log.d("MyWorker", "Performing long running task in scheduled job");
            return ListenableWorker.Result.success();

        }
    }

    /**
     * Each new token leads to a fresh subscription to the allDevices topic.
     */
    private void handleToken(String token) {
        subscribeToAllDevices();
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData() );

        handleNotification(remoteMessage);

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody() );
        }
    }

    @Override
    public void onNewToken(String s) {
        Log.d("MyFirebaseMsgService", "Refreshed token: " + s);

        handleToken(s);


    }

    private void handleNotification(RemoteMessage message) {
        // Title and body come from the notification payload, otherwise from the data payload.
        String msg = "", title = "";
        if (message.getNotification() != null) {
            title = message.getNotification().getTitle();
            msg = message.getNotification().getBody();
        } else if (message.getData() != null) {
            title = message.getData().get("title");
            msg = message.getData().get("body");
        }

        // Title and body must both be non-null, non-empty and not the literal text "null". For
        // example, a data message with title "Alert" and no body key leaves msg null, so nothing
        // is stored or shown.
        if (msg != null && !msg.equals("") && !msg.equals("null") && title != null && !title.equals("") && !title.equals("null")) {
            NotificationsAdapter.NotifItem newMsg = new NotificationsAdapter.NotifItem(title, msg, new java.util.Date());
            ((GlobalClass) getApplicationContext()).getNotifications().add(newMsg);
            ((GlobalClass) getApplicationContext()).saveNotifications();
            // The item is stored and saved even when notifications are turned off, so the in-app
            // list still shows it. Only the system notification depends on this flag.
            if(((GlobalClass) getApplicationContext()).allowNotifications)
            {
                showNotification(msg, title, newMsg.getDate());
            }
        }

        Log.d("MyFirebaseMsgService", "Short lived task is done.");
    }

    private void showNotification(String msgdata, String title, String date) {

        Intent notificationIntent;

        notificationIntent = new Intent(this, NotificationDisplay.class);
        notificationIntent.putExtra("NTITLE", title);
        notificationIntent.putExtra("NBODY", msgdata);
        notificationIntent.putExtra("NDATE", date);

        // The fixed request code 2 with FLAG_UPDATE_CURRENT makes all notifications share one
        // PendingIntent. Its extras are replaced by the latest message, so a tap opens
        // NotificationDisplay with the newest title, body and date.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 2, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        Log.d("MyFirebaseMsgService", "Building the notification.");
        // The channel id is the app name string, matching the channel created below on Android O
        // and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.app_name));
        builder.setContentTitle(title);
        builder.setContentText(msgdata);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        // An empty ringtoneFile keeps the default sound. Otherwise the value is parsed as a sound
        // URI.
        if(!((GlobalClass) getApplicationContext()).ringtoneFile.equals(""))
            builder.setSound(Uri.parse(((GlobalClass) getApplicationContext()).ringtoneFile));

        // The pattern waits 1000 ms, then alternates 1000 ms of vibration and 1000 ms of pause.
        if(((GlobalClass) getApplicationContext()).vibrateEnabled)
            builder.setVibrate(new long[] { 1000, 1000, 1000, 1000, 1000 });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.mipmap.baseline_add_alert_white_18);
            builder.setColor(getResources().getColor(R.color.SeaGreen));
        } else {
            builder.setSmallIcon(R.mipmap.t_icon);
        }
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists does not duplicate it, so this can run on every
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), "GOSG Notification", NotificationManager.IMPORTANCE_DEFAULT);
            nm.createNotificationChannel(channel);
        }
        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        nm.notify(0, builder.build());

    }

    private void subscribeToAllDevices() {
        FirebaseMessaging.getInstance().subscribeToTopic("allDevices").addOnCompleteListener(new DeviceSubscriptionListener(this));
    }
}
