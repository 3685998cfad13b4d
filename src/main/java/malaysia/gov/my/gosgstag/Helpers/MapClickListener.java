package malaysia.gov.my.gosgstag.Helpers;

import android.content.Intent;
import android.view.View;

import malaysia.gov.my.gosgstag.DraggableMapView;

/**
 * Opens the map picker at the dialog's current location. The picked point comes back to the
 * search screen, which hands it to the dialog through setMapLocation.
 */
class MapClickListener implements View.OnClickListener {
    final AdvanceSearchDialog dialog;

    MapClickListener(AdvanceSearchDialog d) {
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // -1 in either value makes the picker start at its default place.
        Intent intent = new Intent(dialog.activity, DraggableMapView.class);
        intent.putExtra("LONGI", dialog.longitude);
        intent.putExtra("LATI", dialog.latitude);
        // The request code 1004 must match the one SchoolSearch checks in onActivityResult.
        dialog.activity.startActivityForResult(intent, 1004);
    }
}
