/*
 * Shows the printer-adding screen by inflating its layout, with no further logic of its own.
 */
package malaysia.gov.my.gosgstag;

import android.os.Bundle;

public class AddPrintersActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_printers);
    }

}
