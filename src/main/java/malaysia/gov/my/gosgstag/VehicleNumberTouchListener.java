/*
 * Checks the vehicle number field whenever the view this listener is attached to is touched. It
 * applies the same error or normal styling as VehicleNumberTextWatcher but leaves the search
 * button alone.
 */
package malaysia.gov.my.gosgstag;

import android.view.MotionEvent;
import android.view.View;

class VehicleNumberTouchListener implements View.OnTouchListener {
    final TrafficSummons summons;

    VehicleNumberTouchListener(TrafficSummons summons) {
        this.summons = summons;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        // The check runs on every touch event, including moves and releases, so the styling
        // follows the field content.
        if (summons.vehicleIdInput.getText().toString().equals("")) {
            summons.vehicleIdInput.setError(summons.getResources().getString(R.string.missing_vehicle_num));
            summons.vehicleIdInput.requestFocus();
            summons.vehicleLabel.setTextColor(summons.getResources().getColor(R.color.SeaRed));
            summons.vehicleSearchLayout.setBackground(summons.getResources().getDrawable(R.drawable.roundedview_boarder4));
        } else {
            summons.vehicleIdInput.setError(null);
            summons.vehicleLabel.setTextColor(summons.getResources().getColor(R.color.Black));
            summons.vehicleSearchLayout.setBackground(summons.getResources().getDrawable(R.drawable.roundedview_boarder2));
        }
        // Returning false passes the touch on to the view's own handling, so the field still takes
        // focus and places the cursor.
        return false;
    }
}
