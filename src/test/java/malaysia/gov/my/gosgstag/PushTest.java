/*
 * Feeds Firebase messages straight into the app's messaging service and checks what comes of them:
 * the stored history, the system notification, the history screen, and topic subscription on a new
 * token. Each test starts with a connected app and a service built by Robolectric, then calls
 * onMessageReceived or onNewToken on it directly. Messages are built from a Bundle with the keys
 * Firebase uses, so the service reads them as it would a real delivery. The HostFcm shadow
 * replaces subscribeToTopic, and its static fields pass the requested topic and the failure switch
 * between the test and the service.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import java.util.ArrayList;
import malaysia.gov.my.gosgstag.Adapters.NotificationsAdapter;
import malaysia.gov.my.gosgstag.Helpers.SerializationUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/** P1, P2: a push from Firebase (played by the test), its system notification and the notification history. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PushTest.HostFcm.class, instrumentedPackages = "com.google.firebase.messaging")
public class PushTest {

    /** Firebase's topic service, which doesn't run here: records the topic and answers as told. */
    @Implements(FirebaseMessaging.class)
    public static class HostFcm {
        /**
         * These fields are static so the test can reach what the shadow records; they are not
         * reset between tests, so a test sets refuse before relying on it.
         */
        static String topic;
        static boolean refuse;

        @Implementation
        protected Task<Void> subscribeToTopic(String name) {
            topic = name;
            // Refusing returns a task that has already failed with an IOException, which sends the
            // service down its failure path; otherwise the task is already completed with null.
            return refuse ? Tasks.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE")) : Tasks.forResult(null);
        }
    }

    private GlobalClass app;
    private MyFirebaseMessagingService service;

    @Before
    public void start() throws Exception {
        app = TestPortal.connect();
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    /** A message as Firebase hands it over: a notification payload, or only data. */
    static RemoteMessage message(boolean notification, String title, String body) {
        Bundle b = new Bundle();
        // A notification message keeps title and body under the gcm.notification. prefix and sets
        // gcm.n.e to 1; a data-only message uses plain title and body keys, which RemoteMessage
        // exposes as its data.
        String prefix = notification ? "gcm.notification." : "";
        if (notification) b.putString("gcm.n.e", "1");
        b.putString(prefix + "title", title);
        b.putString(prefix + "body", body);
        return new RemoteMessage(b);
    }

    static NotificationManager notifications(GlobalClass app) {
        return (NotificationManager) app.getSystemService(NotificationManager.class);
    }

    @Test
    public void aPushIsStoredAndItsNotificationOpensTheMessage() throws Exception {
        service.onMessageReceived(message(true, "Cuti umum", "Pejabat ditutup pada 31 Ogos."));

        // The history is kept in the MyNotifications preferences under allNotifs as a
        // hex-serialized list, so the test decodes it with the same SerializationUtil to read the
        // stored body.
        ArrayList<NotificationsAdapter.NotifItem> stored = (ArrayList<NotificationsAdapter.NotifItem>) SerializationUtil
                .deserializeFromHex(app.getSharedPreferences("MyNotifications", 0).getString("allNotifs", ""));
        assertEquals("Pejabat ditutup pada 31 Ogos.", stored.get(0).getBody());

        Notification shown = shadowOf(notifications(app)).getAllNotifications().get(0);
        // The channel id is the app_name string, and getNotificationChannel finding it, named GOSG
        // Notification, shows the channel was created before the post.
        assertEquals(app.getString(R.string.app_name), shown.getChannelId());
        assertEquals("GOSG Notification", notifications(app).getNotificationChannel(shown.getChannelId()).getName());
        assertEquals("Cuti umum", shown.extras.getString(Notification.EXTRA_TITLE));

        // The content intent is a PendingIntent, so its saved Intent is built into
        // NotificationDisplay to check what a tap opens; the message was received just now, so its
        // date starts with Today.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        NotificationDisplay display = Robolectric.buildActivity(NotificationDisplay.class, tap).setup().get();
        assertEquals("Cuti umum", ((TextView) display.findViewById(R.id.notif_title)).getText().toString());
        assertEquals("Pejabat ditutup pada 31 Ogos.", ((TextView) display.findViewById(R.id.notif_body)).getText().toString());
        assertTrue(((TextView) display.findViewById(R.id.notif_date)).getText().toString().startsWith("Today "));
    }

    @Test
    public void aDataOnlyPushCountsAndOneWithoutBodyIsDropped() {
        // Of three pushes, only the data-only push with both title and body is kept and shown; the
        // notification with an empty body and the data push titled with the string null are both
        // dropped.
        service.onMessageReceived(message(false, "Data title", "Data body"));
        service.onMessageReceived(message(true, "No body", ""));
        service.onMessageReceived(message(false, "null", "Body without a title"));
        assertEquals(1, app.getNotifications().size());
        assertEquals("Data title", app.getNotifications().get(0).getTitle());
        assertEquals(1, shadowOf(notifications(app)).size());
    }

    @Test
    public void theHistoryListsThePushesAndATapOpensOne() {
        Intent fromMore = TestPortal.tapMore(TestPortal.moreMenu(), app.getString(R.string.title_notifications));
        assertEquals(Notifications.class.getName(), fromMore.getComponent().getClassName());
        ActivityController<Notifications> screen = Robolectric.buildActivity(Notifications.class, fromMore).setup();
        Notifications history = screen.get();
        ListView list = history.findViewById(R.id.list_items);
        // Before any push, the screen shows its empty layout and hides the list.
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_lay).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        String longTitle = "Makluman penting mengenai pembaharuan lesen";
        service.onMessageReceived(message(true, longTitle, "Sila perbaharui lesen anda sebelum tarikh tamat tempoh yang dinyatakan."));
        service.onMessageReceived(message(false, "Kedua", "Mesej kedua"));
        // The history is read again when the screen comes back, so cycling through pause and
        // resume makes it show the two pushes received meanwhile.
        screen.pause().resume();

        assertEquals(View.GONE, history.findViewById(R.id.empty_lay).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // A title longer than 30 characters shows its first 30 plus three dots, so this
        // 43-character title loses its last 13; the 71-character body shows as 67 characters.
        assertEquals(longTitle.substring(0, 30) + "...", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals(67, ((TextView) row.findViewById(R.id.item_desc)).getText().length());
        row.findViewById(R.id.notif_item).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(NotificationDisplay.class.getName(), open.getComponent().getClassName());
        // The started Intent carries the full title in NTITLE, even though the row shows it cut.
        assertEquals(longTitle, open.getStringExtra("NTITLE"));
    }

    @Test
    public void aNewTokenSubscribesTheDeviceToAllDevicesAgain() {
        HostFcm.refuse = false;
        // A new token leads to a subscription to the allDevices topic, and the outcome is logged
        // under MYCHECK once the task completes, so the test waits for that log line.
        service.onNewToken("token-2");
        TestPortal.await(() -> !ShadowLog.getLogsForTag("MYCHECK").isEmpty());
        assertEquals("allDevices", HostFcm.topic);
        assertEquals("Device has been subscribed to alldevices", ShadowLog.getLogsForTag("MYCHECK").get(0).msg);

        // With refuse set, the failed task adds the failure line; waiting for a count of 2 shows
        // the first line is kept and the new one follows it.
        HostFcm.refuse = true;
        service.onNewToken("token-3");
        TestPortal.await(() -> ShadowLog.getLogsForTag("MYCHECK").size() == 2);
        assertEquals("couldn't complete device subscription", ShadowLog.getLogsForTag("MYCHECK").get(1).msg);
    }
}
