/*
 * Shows the details of one notification in three EditText fields. They are filled from the NTITLE,
 * NBODY and NDATE extras that MyFirebaseMessagingService puts on the notification's tap intent.
 * The toolbar shows a fixed details title, and its home button acts as Back.
 */
package malaysia.gov.my.gosgstag;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class NotificationDisplay extends ThemedActivity {


    private Toolbar toolbar;
    private TextView toolbarTitle;

    EditText titleInput, bodyInput, dateInput;

    /**
     * These start empty, so a launch without extras leaves the fields blank. When extras exist but
     * a key is missing, getString yields null for that field.
     */
    private String titleText = "", bodyText = "", dateText = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_display);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.title_notifications_details));
        toolbarTitle.setVisibility(View.VISIBLE);

        titleInput = (EditText)findViewById(R.id.notif_title);
        bodyInput = (EditText)findViewById(R.id.notif_body);
        // Lets clickable spans in the body, such as links, respond to taps.
        bodyInput.setMovementMethod(LinkMovementMethod.getInstance());
        dateInput = (EditText)findViewById(R.id.notif_date);

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            titleText = extras.getString("NTITLE");
            bodyText = extras.getString("NBODY");
            dateText = extras.getString("NDATE");

            titleInput.setText(titleText);
            bodyInput.setText(bodyText);
            dateInput.setText(dateText);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation behaves like Back, returning to whichever screen opened this one.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
