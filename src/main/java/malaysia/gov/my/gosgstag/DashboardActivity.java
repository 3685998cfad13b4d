/*
 * Shows four request counts (total, pending, approved and failed) from a Dash object passed as
 * JSON in the MYDASH extra. onCreate parses the JSON with Gson and shows an error dialog if
 * parsing throws. It then turns each count into a string padded to at least two characters. The
 * toolbar's up button just goes back.
 */
package malaysia.gov.my.gosgstag;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.Dash;

public class DashboardActivity extends BaseActivity {

    private TextView totalText;
    private TextView pendingText;
    private TextView approvedText;
    private TextView failedText;

    private Dash dashboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        String jsonPerson = "";
        if (extras != null) {
            jsonPerson = extras.getString("MYDASH");
        }
        Gson gson = new Gson();
        try {
            // If Gson returns null without throwing, no dialog appears. Each count block below
            // then falls back to 0 through its own catch.
            dashboard = gson.fromJson(jsonPerson, Dash.class);
        } catch(Exception e) {
            //Show error message
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getResources().getString(R.string.error_title));
            builder.setMessage(this.getResources().getString(R.string.connection_error));
            builder.setTitle("");
            // The close button is handled by DashboardCancelListener, which is given this
            // activity.
            builder.setNegativeButton(this.getResources().getString(R.string.close_btn), new DashboardCancelListener(this));

            Dialog alertDialog = builder.create();
            // Applying the app typeface to the dialog is best effort. Any missing window or view
            // stops the styling and leaves the dialog shown.
            try {
                alertDialog.show();

                //Apply font style
                TextView textView = alertDialog.getWindow().findViewById(android.R.id.message);
                textView.setTypeface(Typeface.create(((GlobalClass) getApplicationContext()).getTypeface(), Typeface.NORMAL));
                // The title view is found by the appcompat alertTitle id. A missing view ends in
                // the catch.
                int titleId = androidx.appcompat.R.id.alertTitle;
                TextView titleView = alertDialog.getWindow().findViewById(titleId);
                titleView.setTypeface(Typeface.create(((GlobalClass) getApplicationContext()).getTypeface(), Typeface.NORMAL));
            } catch (Exception ex) {
                //Do nothing
            }
        }

        totalText = findViewById(R.id.total_notif_txt);
        pendingText = findViewById(R.id.prog_notif_txt);
        approvedText = findViewById(R.id.approve_notif_txt);
        failedText = findViewById(R.id.fail_notif_txt);

        //Show dashboard data
        int num1, num2, num3, num4;
        // Each count is parsed as a double and then truncated, so "5.9" shows as 5. A null
        // dashboard, a null value or non-numeric text throws, and that count becomes 0. The four
        // blocks are separate, so one bad field does not zero the others.
        try {
            num1 = (int) Double.parseDouble(dashboard.getTotal());
        } catch (Exception e) {
            num1 = 0;
        }
        try {
            num2 = (int) Double.parseDouble(dashboard.getPending());
        } catch (Exception e) {
            num2 = 0;
        }
        try {
            num3 = (int) Double.parseDouble(dashboard.getSuccess());
        } catch (Exception e) {
            num3 = 0;
        }
        try {
            num4 = (int) Double.parseDouble(dashboard.getFailed());
        } catch (Exception e) {
            num4 = 0;
        }

        // Values below 10 get a leading "0": 7 shows as "07" and 0 as "00", while 12 stays "12".
        totalText.setText(num1 < 10 ? "0" + num1 : num1 + "");
        pendingText.setText(num2 < 10 ? "0" + num2 : num2 + "");
        approvedText.setText(num3 < 10 ? "0" + num3 : num3 + "");
        failedText.setText(num4 < 10 ? "0" + num4 : num4 + "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
