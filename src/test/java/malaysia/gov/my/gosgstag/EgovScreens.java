package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.ListItem;
import malaysia.gov.my.gosgstag.Adapters.ServicesAdapter;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The e-government screens as the digital services catalogue starts them, and what they show. */
final class EgovScreens {

    private EgovScreens() {
    }

    /** Taps the catalogue row of a service (its NavigationClickListener) in the launcher and returns the intent it starts. */
    static Intent fromCatalogue(String serviceUrl) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<ListItem> items = new Gson().fromJson("[{\"title\":\"Services\",\"details\":[{\"title\":\"Service\",\"url\":\""
                + serviceUrl + "\"}]}]", new TypeToken<ArrayList<ListItem>>() { }.getType());
        View row = new ServicesAdapter(items, main, main).getView(0, null, new FrameLayout(main));
        ((ViewGroup) row.findViewById(R.id.child_lay)).getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull("the catalogue started nothing for " + serviceUrl, started);
        return started;
    }

    /** The portal ends a session on its side, as it does when the session runs out there. */
    static void endSessionOnServer(String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestPortal.server().baseUrl() + "uapsso/Logout").openConnection();
        c.setRequestProperty("Cookie", cookie);
        c.getResponseCode();
        c.disconnect();
    }

    /** A user's pick in a spinner: the selection listener runs once, on the next layout. */
    static void pick(Spinner spinner, int position) {
        spinner.setSelection(position, false);
        TestPortal.await(() -> true);
    }

    /** The last dialog the screen shows (the launcher's own alerts left aside), or null. */
    static Dialog dialogOf(Activity screen) {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c != screen && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (c == screen && d.isShowing()) last = d;
        }
        return last;
    }

    /** The message of the screen's last dialog, or null. */
    static String dialogText(Activity screen) {
        Dialog d = dialogOf(screen);
        TextView message = d == null ? null : d.findViewById(android.R.id.message);
        return message == null ? null : String.valueOf(message.getText());
    }
}
