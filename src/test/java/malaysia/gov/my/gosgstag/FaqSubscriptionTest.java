/*
 * Opens the FAQ and Subscription screens from the intents MainActivity starts when drawer groups 2
 * and 3 are clicked, then checks what they show and send. The FAQ screen lists five questions,
 * ordered so that faqSort "10" comes after "4". On the Subscription screen, categories are ticked
 * in the spinner's drop-down rows and summed up in the category field. The email field gates the
 * subscribe button, and a subscription sent through it is checked both in the alert it shows and
 * in the portal's contact_subscribers list. Each test builds its own MainActivity against a
 * connected portal.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import portal.PortalServer;

/** The drawer's FAQ and Subscription groups and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class FaqSubscriptionTest {

    /** Taps a fixed group of the drawer menu and returns the screen it starts. */
    private static Intent tapDrawerGroup(int group) throws Exception {
        TestPortal.connect();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestPortal.await(() -> main.appHelper != null);
        // The group view is built from the drawer's adapter and clicked with both its position and
        // its id set to the group index.
        View row = main.appHelper.getGroupView(group, false, null, main.expandableList);
        main.expandableList.performItemClick(row, group, group);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void faqGroupOpensTheQuestionsInTheirOrder() throws Exception {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class, tapDrawerGroup(2)).setup().get();
        TestPortal.await(() -> faq.faqList.getVisibility() == View.VISIBLE);
        ExpandableListAdapter list = faq.faqList.getExpandableListAdapter();
        // Five questions are shown. Group 4 is the one whose faqSort is "10", so the sort is
        // numeric, not by text.
        assertEquals(5, list.getGroupCount());
        assertEquals("1. Apakah portal kerajaan?", groupText(faq, list, 0));
        // faqSort "10" comes after "4"
        assertEquals("5. Bagaimana menghantar maklum balas?", groupText(faq, list, 4));
        View answer = list.getChildView(0, 0, true, null, faq.faqList);
        assertEquals("Gerbang tunggal kepada maklumat dan perkhidmatan dalam talian kerajaan.",
                ((TextView) answer.findViewById(R.id.lblListItem)).getText().toString().trim());
    }

    private static String groupText(FAQActivity faq, ExpandableListAdapter list, int group) {
        View row = list.getGroupView(group, false, null, faq.faqList);
        return ((TextView) row.findViewById(R.id.lblListHeader)).getText().toString();
    }

    private Subscription subscription;

    /**
     * Ticks the check box of a fresh drop-down row, with no row passed in to reuse. The later
     * checks show the tick is kept by the adapter, not only by the view.
     */
    private void check(int position) {
        View row = subscription.categoryAdapter.getDropDownView(position, null, subscription.catsSpinner);
        ((CheckBox) row.findViewById(R.id.checkbox)).setChecked(true);
    }

    /** The message of the last alert this screen showed, or null (MainActivity's own alerts are skipped). */
    private String alertMessage() {
        // Alerts from other screens are skipped by comparing the base context of each dialog with
        // this screen. When several match, the last one wins.
        String message = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && ((ContextWrapper) d.getContext()).getBaseContext() == subscription) {
                message = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
            }
        }
        return message;
    }

    @Test
    public void subscriptionGroupSubscribesAnAddressToTheChosenCategories() throws Exception {
        subscription = Robolectric.buildActivity(Subscription.class, tapDrawerGroup(3)).setup().get();
        TestPortal.await(() -> subscription.categoryAdapter != null);
        // Six categories are listed.
        assertEquals(6, subscription.categoryAdapter.getCount());
        check(0);
        check(2);
        // With positions 0 and 2 ticked, the field shows the first name and "(+1 Others)".
        assertEquals("Pengumuman (+1 Others)", subscription.catsInput.getText().toString());
        subscription.emailInput.setText("aminah@example.my");
        assertTrue(subscription.subscribeButton.isEnabled());
        subscription.subscribeButton.performClick();
        TestPortal.await(() -> alertMessage() != null);
        assertEquals(subscription.getString(R.string.subs_done), alertMessage());
        JsonObject held = PortalServer.find(TestPortal.server().list("contact_subscribers"), "email", "aminah@example.my");
        // The portal holds positions 0 and 2 as categories "1" and "3".
        assertEquals("[\"1\",\"3\"]", held.get("categories").toString());
    }

    @Test
    public void aRowBoundAgainShowsItsOwnCheck() throws Exception {
        subscription = Robolectric.buildActivity(Subscription.class, tapDrawerGroup(3)).setup().get();
        TestPortal.await(() -> subscription.categoryAdapter != null);
        check(2);
        // The row for position 2 must come back ticked when it is built again.
        View row = subscription.categoryAdapter.getDropDownView(2, null, subscription.catsSpinner);
        assertTrue(((CheckBox) row.findViewById(R.id.checkbox)).isChecked());
        // Reusing that ticked row for position 1 must show position 1's own state, unticked.
        row = subscription.categoryAdapter.getDropDownView(1, row, subscription.catsSpinner);
        assertFalse(((CheckBox) row.findViewById(R.id.checkbox)).isChecked());
    }

    /** A malformed or empty address keeps the button off; the portal refuses a repeated subscription. */
    @Test
    public void refusesABadAddressAndARepeatedSubscription() throws Exception {
        subscription = Robolectric.buildActivity(Subscription.class, tapDrawerGroup(3)).setup().get();
        TestPortal.await(() -> subscription.categoryAdapter != null);
        check(1);
        subscription.emailInput.setText("budi@example");
        // "budi@example" gives email_error, and an empty field gives email_error2. Either way the
        // button stays disabled.
        assertEquals(subscription.getString(R.string.email_error), subscription.emailInput.getError().toString());
        assertFalse(subscription.subscribeButton.isEnabled());
        subscription.emailInput.setText("");
        assertEquals(subscription.getString(R.string.email_error2), subscription.emailInput.getError().toString());
        subscription.emailInput.setText("budi@example.my");
        subscription.subscribeButton.performClick();
        TestPortal.await(() -> alertMessage() != null);
        subscription.subscribeButton.performClick();
        // The second send is waited on until the message is no longer subs_done. The portal's
        // refusal then shows with its code, 221.
        TestPortal.await(() -> !subscription.getString(R.string.subs_done).equals(alertMessage()));
        assertEquals("Langganan sudah wujud (221)", alertMessage());
    }
}
