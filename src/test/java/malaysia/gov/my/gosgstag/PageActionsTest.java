/*
 * Drives the app's content pages in Robolectric against the test portal to check sharing, saving
 * an image, bookmarking and the bookmarks screen. Each test first calls TestPortal.connect, then
 * reaches pages through ContentPagesTest's helpers: next() supplies the Intent the app last
 * started, and open() turns such an Intent into a ScrollingContentActivity. Bookmarks live in the
 * GlobalClass that connect returns, so the tests check app.getBookmarks() directly, and cached
 * page images are checked as files under the app's cache directory. Loads that finish later are
 * waited on with TestPortal.await instead of being asserted at once.
 */
package malaysia.gov.my.gosgstag;

import static malaysia.gov.my.gosgstag.ContentPagesTest.html;
import static malaysia.gov.my.gosgstag.ContentPagesTest.next;
import static malaysia.gov.my.gosgstag.ContentPagesTest.open;
import static malaysia.gov.my.gosgstag.ContentPagesTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import malaysia.gov.my.gosgstag.Adapters.BookmarksAdapter;
import malaysia.gov.my.gosgstag.forms.FooterMenuFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What a page offers besides its text: D6 share, D7 save an image, E1 bookmark, E2 the bookmarks screen. */
@RunWith(RobolectricTestRunner.class)
public class PageActionsTest {

    /** "Identity documents" from the drawer: the pages "Applying for a MyKad" (with an image) and "Replacing a lost MyKad". */
    static ScrollingContentActivity identityPages(MainActivity main) {
        ScrollingContentActivity citizen = ContentPagesTest.drawer(main, 4, 0);
        // The drawer entry (4, 0) opens a category screen; tapping row 0 of its first page starts
        // another activity, and the Intent for it is built into the screen this helper returns.
        ContentPagesTest.tapRow(page(citizen, 0), 0);
        return open(next());
    }

    /**
     * A share reaches the test as a chooser whose EXTRA_INTENT holds the Intent being shared, so
     * the text the user would send is that inner Intent's EXTRA_TEXT.
     */
    static String sharedText(Intent chooser) {
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void sharingAPageSendsItsTitleAndAddress() throws Exception {
        TestPortal.connect();
        ScrollingContentActivity identity = identityPages(ContentPagesTest.home());
        identity.findViewById(R.id.share_btn).performClick();
        // The expected text is the page title, a colon and a space, then the server base URL,
        // portal/content/ and the page code, then a newline; for page 1111 the URL ends in
        // portal/content/1111.
        assertEquals("Memohon MyKad: " + TestPortal.server().baseUrl() + "portal/content/1111\n", sharedText(next()));
    }

    @Test
    public void sharingThePublicationsPageSendsItsPageTitleAndCode() throws Exception {
        TestPortal.connect();
        MainActivity main = ContentPagesTest.home();
        // Home item 7 starts the publications category, and the screen built from that Intent is
        // the one shared below.
        ContentPagesTest.tapHome(main, 7);
        ScrollingContentActivity publications = open(next());
        publications.findViewById(R.id.share_btn).performClick();
        // the category's own page, which lists its subcategories
        assertEquals("Penerbitan kerajaan: " + TestPortal.server().baseUrl() + "portal/content/5\n", sharedText(next()));
    }

    @Test
    public void anImageOfAPageIsShownAndSavedToThePhotos() throws Exception {
        TestPortal.connect();
        ScrollingContentActivity identity = identityPages(ContentPagesTest.home());
        WebView web = page(identity, 0).getView().findViewById(R.id.webview);
        // The regex matches the first img whose onclick passes this.src to callImgClick and
        // captures its src attribute, so the bridge gets exactly the URL the page's script would
        // send.
        Matcher img = Pattern.compile("onclick=\"callImgClick\\(this.src\\)\"\\s+src=\"([^\"]+)\"").matcher(html(page(identity, 0)));
        assertTrue(img.find());
        // the page's script hands the tapped image to the app
        WebImageBridge bridge = (WebImageBridge) shadowOf(web).getJavascriptInterface("Android");
        bridge.showImg(img.group(1));
        View dialog = TestPortal.latestDialog().findViewById(R.id.config_lay);
        // The dialog's layout only turns visible once the image is ready, so the test waits;
        // latestDialog is looked up again below because the download button is in that same
        // dialog.
        TestPortal.await(() -> dialog.getVisibility() == View.VISIBLE);

        // without the storage permission the app asks for it; refused, it says so
        TestPortal.latestDialog().findViewById(R.id.download_btn).performClick();
        // The activity asked for storage permission with request code 11011. The system never
        // answers in this test, so onRequestPermissionsResult is called by hand with the same
        // code, first refused and then granted.
        assertEquals(11011, shadowOf(identity).getLastRequestedPermission().requestCode);
        identity.onRequestPermissionsResult(11011, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(identity.getString(R.string.permi_denied), ShadowToast.getTextOfLatestToast());

        // After the grant the image is written as mykad.bmp in the public DCIM folder; a length
        // above zero shows bytes were written, not just an empty file created.
        identity.onRequestPermissionsResult(11011, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(identity.getString(R.string.file_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "mykad.bmp").length() > 0);

        // an image the server no longer has
        bridge.showImg(img.group(1).replace("mykad", "missing"));
        // The failure arrives later, so the test polls until the latest toast is app_error2. Only
        // the file name differs from the working URL, so the error comes from the missing image
        // alone.
        TestPortal.await(() -> identity.getString(R.string.app_error2).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBookmarkKeepsThePageAndItsImagesUntilTakenOff() throws Exception {
        GlobalClass app = TestPortal.connect();
        ScrollingContentActivity identity = identityPages(ContentPagesTest.home());
        // The bookmark state is read from the button's tag, which must follow the page in view: it
        // changes on a tap and again when the pager moves to a page whose state differs.
        assertEquals("bookmark_empty", identity.bookmarkButton.getTag());
        identity.bookmarkButton.performClick();
        assertEquals("bookmark_full", identity.bookmarkButton.getTag());
        // Link and type are what a bookmark is reopened by; the test further down builds a
        // bookmark by hand from the same two fields.
        BookmarksAdapter.BookmarkItem kept = app.getBookmarks().get(0);
        assertEquals("Memohon MyKad", kept.getTitle());
        assertEquals("1111", kept.getLink());
        assertEquals("CONT", kept.getType());
        // Bookmarking also downloads the page's images into cachedFiles/<page code>/ under the
        // cache directory; this ends after the tap returns, so the test waits for a file with
        // content.
        File image = new File(app.getCacheDir(), "cachedFiles/1111/mykad.bmp");
        TestPortal.await(() -> image.length() > 0);
        // the other page beside it is not bookmarked
        identity.viewPager.setCurrentItem(1);
        assertEquals("bookmark_empty", identity.bookmarkButton.getTag());
        identity.viewPager.setCurrentItem(0);
        // A second tap on the page removes the bookmark, and the check on the parent folder shows
        // that the whole cachedFiles/1111 folder is deleted, not just the image.
        identity.bookmarkButton.performClick();
        assertEquals(0, app.getBookmarks().size());
        assertFalse(image.getParentFile().exists());
    }

    @Test
    public void bookmarksOpenOnlineAndOfflineAndAreSharedOrDeleted() throws Exception {
        GlobalClass app = TestPortal.connect();
        MainActivity main = ContentPagesTest.home();
        ScrollingContentActivity identity = identityPages(main);
        identity.bookmarkButton.performClick();
        identity.viewPager.setCurrentItem(1);
        // The second page's HTML is awaited before tapping, so the bookmark is made on a loaded
        // page.
        TestPortal.await(() -> html(page(identity, 1)) != null);
        identity.bookmarkButton.performClick();
        File image = new File(app.getCacheDir(), "cachedFiles/1111/mykad.bmp");
        TestPortal.await(() -> image.length() > 0);

        // Selecting the More tab shows the footer menu fragment, whose bookmarks item is then
        // clicked directly.
        main.bottomNavigation.setSelectedItemId(R.id.navigation_more);
        TestPortal.await(() -> true);
        ((FooterMenuFragment) ContentPagesTest.shown(main)).onMenuItemClick(main.getString(R.string.title_bookmarks));
        // Nothing launches activities in a unit test, so the Intent the menu item started is built
        // into a live BookmarkActivity here.
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class, next()).setup().get();
        ListView list = bookmarks.findViewById(R.id.list_items);
        // There is one row per bookmarked page, in the order they were added: row 0 is the first
        // page and row 1 the replacement page that is shared below.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Memohon MyKad", ((TextView) first.findViewById(R.id.item_title)).getText().toString());
        first.findViewById(R.id.bookmark_item).performClick();
        assertTrue(html(page(open(next()), 0)).contains("Bawa sijil kelahiran anda"));

        // without a connection the page is read from what the bookmark kept
        BookmarkActivity offline = Robolectric.buildActivity(BookmarkActivity.class,
                new Intent(app, BookmarkActivity.class).putExtra("OFFLINEVIEW", true)).setup().get();
        ListView offlineList = offline.findViewById(R.id.list_items);
        offlineList.getAdapter().getView(0, null, offlineList).findViewById(R.id.bookmark_item).performClick();
        Intent kept = next();
        assertTrue(kept.getBooleanExtra("OFFLINE", false));
        ScrollingContentActivity read = open(kept);
        assertEquals("Memohon MyKad", read.titleView.getText().toString());
        assertTrue(html(page(read, 0)).contains("src=\"file://" + image.getPath() + "\""));

        // edit: share and delete need a choice
        bookmarks.editButton.performClick();
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.edit_lay).getVisibility());
        // Delete with nothing ticked only shows please_choose and removes nothing; ticking row 1's
        // radio then selects the second bookmark for both share and delete.
        bookmarks.findViewById(R.id.del_img).performClick();
        assertEquals(bookmarks.getString(R.string.please_choose), ShadowToast.getTextOfLatestToast());
        list.getAdapter().getView(1, null, list).findViewById(R.id.radio_ch).performClick();
        bookmarks.findViewById(R.id.share_img).performClick();
        assertEquals("Menggantikan MyKad yang hilang: " + TestPortal.server().baseUrl() + "portal/content/1112\n", sharedText(next()));
        // Deleting the ticked row leaves only page 1111 and ends edit mode, which shows as the
        // button's text returning to the edit string.
        bookmarks.findViewById(R.id.del_img).performClick();
        assertEquals(1, app.getBookmarks().size());
        assertEquals("1111", app.getBookmarks().get(0).getLink());
        assertEquals(bookmarks.getString(R.string.edit), bookmarks.editButton.getText().toString());
    }

    /** A page opened from its bookmark has its trail as tabs: the subcategory's tab loads and shares as one. */
    @Test
    public void aSubcategoryTabOfABookmarkedPageLoadsAndSharesAsASubcategory() throws Exception {
        GlobalClass app = TestPortal.connect();
        // Reopening a bookmark from the list rebuilds the screen from the bookmark, and its tabs
        // keep titles and types in the parallel lists tabTitles and tabTypes, which share the same
        // index.
        identityPages(ContentPagesTest.home()).bookmarkButton.performClick();
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class,
                TestPortal.tapMore(TestPortal.moreMenu(), app.getString(R.string.title_bookmarks))).setup().get();
        ListView list = bookmarks.findViewById(R.id.list_items);
        list.getAdapter().getView(0, null, list).findViewById(R.id.bookmark_item).performClick();
        ScrollingContentActivity read = open(next());
        // indexOf gives -1 if the trail has no tab with this title, and the get on tabTypes would
        // then throw.
        int tab = read.tabTitles.indexOf("Dokumen pengenalan");
        assertEquals("SUBCAT", read.tabTypes.get(tab));
        read.viewPager.setCurrentItem(tab);
        // The tab's page may not exist until the pager shows it, so the wait covers both the page
        // being created and its HTML being loaded before the share.
        TestPortal.await(() -> page(read, tab) != null && html(page(read, tab)) != null);
        read.findViewById(R.id.share_btn).performClick();
        // For a SUBCAT tab the share uses portal/subcategory/ and the subcategory's code instead
        // of portal/content/.
        assertEquals("Dokumen pengenalan: " + TestPortal.server().baseUrl() + "portal/subcategory/111\n", sharedText(next()));
    }

    @Test
    public void aBookmarkOfAPageTheServerNoLongerHasSaysSo() throws Exception {
        GlobalClass app = TestPortal.connect();
        // The test portal does not serve page 1199, so opening this hand-made bookmark gets an
        // HTTP error from the server.
        BookmarksAdapter.BookmarkItem gone = new BookmarksAdapter.BookmarkItem("Old form", "", "", "CONT");
        gone.setLink("1199");
        gone.setType("CONT");
        app.getBookmarks().add(gone);
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        ListView list = bookmarks.findViewById(R.id.list_items);
        list.getAdapter().getView(0, null, list).findViewById(R.id.bookmark_item).performClick();
        // The error shows as a toast with the HTTP status, and no activity is started, so the user
        // stays on the bookmarks list.
        TestPortal.await(() -> "Error code: 404".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void noBookmarksShowsTheEmptyScreen() throws Exception {
        TestPortal.connect();
        // Nothing is bookmarked before the screen is built, so it shows its empty layout and hides
        // the edit button.
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.empty_lay).getVisibility());
        assertEquals(View.GONE, bookmarks.editButton.getVisibility());
    }
}
