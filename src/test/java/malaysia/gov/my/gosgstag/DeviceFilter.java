package malaysia.gov.my.gosgstag;

import android.os.Handler;
import android.os.Looper;
import android.widget.Filter;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric filters an AutoCompleteTextView's suggestions at once; a device publishes the result
 * later on the main thread, after the pick listener that set the text has returned. This plays the device.
 */
@Implements(Filter.class)
public class DeviceFilter {
    @RealObject Filter real;

    @Implementation
    protected void filter(CharSequence constraint, Filter.FilterListener listener) {
        Class<?> type = ReflectionHelpers.loadClass(Filter.class.getClassLoader(), "android.widget.Filter$FilterResults");
        Object results = ReflectionHelpers.callInstanceMethod(real, "performFiltering", ClassParameter.from(CharSequence.class, constraint));
        new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(real, "publishResults",
                ClassParameter.from(CharSequence.class, constraint), new ClassParameter(type, results)));
    }
}
