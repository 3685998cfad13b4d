/*
 * Plain activity that only inflates the print settings layout; it sets no listeners or state of
 * its own.
 */
package malaysia.gov.my.gosgstag;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PrintSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_print_settings);


    }
}
