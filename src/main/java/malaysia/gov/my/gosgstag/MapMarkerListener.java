/*
 * Marker drag listener for DraggableMapView that keeps the view's latitude and longitude fields in
 * step with the dragged marker. Both fields are written at drag start and at drag end, so after a
 * completed drag they hold the drop point.
 */
package malaysia.gov.my.gosgstag;

import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MapMarkerListener implements GoogleMap.OnMarkerDragListener
{
    final DraggableMapView view;


    MapMarkerListener(DraggableMapView view2)
    {
        view = view2;
    }

    @Override
    public void onMarkerDragStart(Marker marker)
    {
        // The hint appears in onMarkerDragStart and is hidden again in onMarkerDrag.
        view.hintLayout.setVisibility(View.VISIBLE);
        view.longitude = marker.getPosition().longitude;
        view.latitude = marker.getPosition().latitude;

        Log.d("MYCHECK", "User selected: " + view.longitude + " , " + view.latitude);
    }

    @Override
    public void onMarkerDrag(Marker marker)
    {
        view.hintLayout.setVisibility(View.GONE);
    }

    @Override
    public void onMarkerDragEnd(Marker marker)
    {
        // The end position overwrites the start position recorded earlier; positions during the
        // drag are not stored.
        view.longitude = marker.getPosition().longitude;
        view.latitude = marker.getPosition().latitude;

    }
}
