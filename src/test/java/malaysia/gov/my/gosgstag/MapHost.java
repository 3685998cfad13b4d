package malaysia.gov.my.gosgstag;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzaj;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays Google Play services' part, which doesn't run here: a map handed to the app's onMapReady
 * that keeps the lines and markers the app draws on it and passes on a tap to the app's listener.
 */
public final class MapHost {
    final List<PolylineOptions> lines = new ArrayList<>();
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final GoogleMap map;
    private zzaj clickListener;

    public MapHost() {
        CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate.class, null));
        map = new GoogleMap(delegate(IGoogleMapDelegate.class, null));
    }

    /** The user taps the map: the click listener the app set hears of it. */
    void tap(LatLng point) throws Exception {
        clickListener.onMapClick(point);
    }

    /** A delegate of the maps runtime; the one of a line or marker answers from the options it was made from. */
    private <T> T delegate(Class<T> type, Object options) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            String name = m.getName();
            if (args != null && args.length == 1 && args[0] instanceof PolylineOptions) lines.add((PolylineOptions) args[0]);
            if (args != null && args.length == 1 && args[0] instanceof MarkerOptions) markers.add((MarkerOptions) args[0]);
            if (args != null && args.length == 1 && args[0] instanceof zzaj) clickListener = (zzaj) args[0];
            if (options instanceof PolylineOptions && name.equals("getPoints")) return ((PolylineOptions) options).getPoints();
            if (options instanceof MarkerOptions && name.equals("getPosition")) return ((MarkerOptions) options).getPosition();
            if (options instanceof MarkerOptions && name.equals("getTitle")) return ((MarkerOptions) options).getTitle();
            if (options instanceof MarkerOptions && name.equals("getSnippet")) return ((MarkerOptions) options).getSnippet();
            if (name.equals("equals")) return proxy == args[0];
            if (name.equals("hashCode")) return System.identityHashCode(proxy);
            Class<?> r = m.getReturnType();
            if (r.isInterface()) return delegate(r, args != null && args.length == 1 ? args[0] : null);
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            return null;
        }));
    }
}
