/*
 * Dialog button handler that asks for fine location permission on the given SchoolSearch activity,
 * using request code 1003 to identify the permission result.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class LocationPermissionListener implements DialogInterface.OnClickListener {
    final SchoolSearch schoolSearch;

    LocationPermissionListener(SchoolSearch schoolSearch) {
        this.schoolSearch = schoolSearch;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(this.schoolSearch, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1003);
    }
}
