/*
 * Forwards every click on the attached view to MainActivity.startLoginActivity and adds no checks
 * of its own.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class MainActionClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActionClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) { activity.startLoginActivity(); }
}
