package malaysia.gov.my.gosgstag;

import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.c_2;
import com.google.android.gms.maps.model.e;

/**
 * Shows a hint and records the marker position while the user moves the marker.
 */
class MapMarkerListener implements c_2.c_3
{
    final DraggableMapView view;


    MapMarkerListener(DraggableMapView view2)
    {
        view = view2;
    }

    @Override
    public void c(e marker)
    {
        // The hint appears in c and is hidden again in a.
        view.hintLayout.setVisibility(View.VISIBLE);
        // The marker's b field is stored as longitude and its a field as latitude.
        view.longitude = marker.a().b;
        view.latitude = marker.a().a;

        Log.d("MYCHECK", "User selected: " + view.longitude + " , " + view.latitude);
    }

    @Override
    public void a(e marker)
    {
        view.hintLayout.setVisibility(View.GONE);
    }

    @Override
    public void b(e marker)
    {

    }
}
