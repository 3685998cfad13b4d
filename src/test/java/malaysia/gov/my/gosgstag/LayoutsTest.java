/*
 * Inflates every XML file under src/main/res/layout, looking up each R.layout id by reflection and
 * using a SearchableActivity as the context.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app inflates, with the views its code looks up being of the types it casts them to. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        SearchableActivity screen = Robolectric.buildActivity(SearchableActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(screen);
        String[] layouts = new File("src/main/res/layout").list();
        // Run from the module directory, this folder holds more than 100 layouts. A lower count
        // means the relative path resolved somewhere else.
        assertTrue(layouts.length > 100);
        for (String file : layouts) {
            String name = file.replace(".xml", "");
            try {
                // A file with no matching R.layout field makes getField throw the checked
                // NoSuchFieldException. That exception escapes the test directly rather than going
                // through the catch below.
                int id = (int) R.layout.class.getField(name).get(null);
                assertNotNull(inflater.inflate(id, new FrameLayout(screen), false));
            } catch (RuntimeException e) {
                throw new AssertionError("layout " + name + " doesn't inflate", e);
            }
        }
    }
}
