/*
 * Starts the app from its launcher intent and checks that it resolves to MainActivity, then waits
 * for appHelper to be set. It selects each bottom-navigation tab in turn and checks that the
 * fragment in frame_layout is tagged "tab1" to "tab4" by position and is resumed. After each tab
 * it writes a PNG of the decor view into target/screens. The native graphics mode lets View.draw
 * produce real pixels for those screenshots.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app from its launcher intent (GlobalClass, then MainActivity) against the stand-in
 * portal server, with a screenshot of the home screen and of each bottom-navigation tab in
 * target/screens/. Run alone with  mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void startsAndOpensEachTab() throws Exception {
        TestPortal.connect();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The package must have a launcher intent, and its component must be MainActivity.
        assertNotNull("no launcher activity", launcher);
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity main = controller.get();
        TestPortal.await(() -> main.appHelper != null);
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        // tabs and ids are parallel arrays in the same order, and index i + 1 names both the
        // expected tag and the file.
        String[] tabs = {"home", "contactus", "search", "more"};
        int[] ids = {R.id.navigation_home, R.id.navigation_contactus, R.id.navigation_search, R.id.navigation_more};
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(ids[i]);
            // An always-true wait that lets the tab switch's queued work run before the fragment
            // is looked up.
            TestPortal.await(() -> true);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            assertNotNull(tabs[i] + " tab shows nothing", shown);
            // For example, the third tab, "search", must show a fragment tagged "tab3".
            assertEquals("tab" + (i + 1), shown.getTag());
            assertTrue(shown.isResumed());
            screenshot(main.getWindow().getDecorView(), new File(dir, (i + 1) + "-" + tabs[i] + ".png"));
        }
        System.out.println("AppStart: screenshots in " + dir.getAbsolutePath());
    }

    static void screenshot(View root, File file) throws Exception {
        // The bitmap takes the root's laid-out size, and createBitmap throws
        // IllegalArgumentException if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
