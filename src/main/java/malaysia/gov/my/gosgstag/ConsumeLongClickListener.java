/*
 * Returns true from onLongClick, so every long press on the attached view is consumed and nothing
 * else handles it.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class ConsumeLongClickListener implements View.OnLongClickListener {
    final MainActivity activity;

    ConsumeLongClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public boolean onLongClick(View view) { return true; }
}
