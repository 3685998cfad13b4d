/*
 * Serves as the uncaught exception handler. It logs the crash, schedules a one-shot alarm that
 * relaunches MainActivity with an ERRORCODE extra in a new, cleared task, and then ends the
 * process.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

class CrashRestartHandler implements Thread.UncaughtExceptionHandler {
    final GlobalClass application;

    CrashRestartHandler(GlobalClass application) { this.application = application; }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Log.e("Uncaught Exception", thread.getName(), e);
        // FLAG_UPDATE_CURRENT replaces the extras of any existing pending intent with the same
        // request code. FLAG_ONE_SHOT lets that intent be sent only once.
        PendingIntent intent = PendingIntent.getActivity(
                application.getApplicationContext(),
                3121314,
                new Intent(application.getApplicationContext(), MainActivity.class)
                        .putExtra("ERRORCODE", 314)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) application.getSystemService(android.content.Context.ALARM_SERVICE))
                .set(AlarmManager.ELAPSED_REALTIME, 15000, intent);
        // Ends the process, so the relaunch can come only from the alarm set above.
        System.exit(0);
    }
}
