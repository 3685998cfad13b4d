/*
 * Lists the notifications stored in GlobalClass, or shows an empty-state layout when there are
 * none. The toolbar and views are set up once in onCreate. The list is rebuilt in onResume, so
 * items received since the screen was last shown appear on return.
 */
package malaysia.gov.my.gosgstag;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import malaysia.gov.my.gosgstag.Adapters.NotificationsAdapter;

public class Notifications extends ThemedActivity {

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private ListView notificationList;
    private LinearLayout emptyLayout;
    /**
     * Recreated on every resume from the current GlobalClass list.
     */
    private NotificationsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.title_notifications));
        toolbarTitle.setVisibility(View.VISIBLE);

        notificationList = (ListView) findViewById(R.id.list_items);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_lay);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up acts as Back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // A null list and an empty list both count as empty. For example, zero stored items hides
        // the ListView and shows emptyLayout.
        if(((GlobalClass)getApplicationContext()).getNotifications() != null && ((GlobalClass)getApplicationContext()).getNotifications().size() > 0)
        {
            notificationList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // A fresh adapter over the shared GlobalClass list picks up items that
            // MyFirebaseMessagingService appended while this screen was paused.
            adapter = new NotificationsAdapter(((GlobalClass)getApplicationContext()).getNotifications(), this);
            notificationList.setAdapter(adapter);
        }
        else
        {
            notificationList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
