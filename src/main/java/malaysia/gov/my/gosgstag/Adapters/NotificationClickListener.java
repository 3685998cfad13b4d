/*
 * Opens NotificationDisplay for one notification row. It passes the row's title, body and date as
 * the NTITLE, NBODY and NDATE extras.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Intent;
import android.view.View;

import malaysia.gov.my.gosgstag.NotificationDisplay;

class NotificationClickListener implements View.OnClickListener {
    final NotificationsAdapter adapter;
    final NotificationsAdapter.NotifItem item;

    NotificationClickListener (NotificationsAdapter adapter, NotificationsAdapter.NotifItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        // The screen is started from the adapter's context rather than from the tapped view's
        // context.
        Intent i = new Intent(adapter.context, NotificationDisplay.class);
        i.putExtra("NTITLE", item.getTitle());
        i.putExtra("NBODY", item.getBody());
        i.putExtra("NDATE", item.getDate());
        adapter.context.startActivity(i);

    }
}
