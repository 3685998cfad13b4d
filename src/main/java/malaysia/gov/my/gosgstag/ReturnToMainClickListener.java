/*
 * Returns to MainActivity in a fresh task. NEW_TASK with CLEAR_TASK removes every activity in the
 * existing task, including the scrolling content screen, before MainActivity starts.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.view.View;

class ReturnToMainClickListener implements View.OnClickListener {
    final ScrollingContentActivity activity;

    ReturnToMainClickListener(ScrollingContentActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
