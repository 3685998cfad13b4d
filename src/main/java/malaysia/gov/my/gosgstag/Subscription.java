/*
 * Screen that subscribes an email address to chosen categories. On creation it wires the toolbar,
 * the email field and the subscribe button, then queues a request for the category list in the
 * app's language while a progress indicator is shown. The subscribe button is enabled only when
 * both canSubmit and emailValid are true, and setCanSubmit recomputes this from the two flags.
 * submit sends the typed email with exactly five category ids, padded by getCategoryIds, to the
 * subscription service.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import malaysia.gov.my.gosgstag.APIDataResponse.models.SubscriptionItem;
import malaysia.gov.my.gosgstag.Adapters.SubscriptionAdapter;

public class Subscription extends BaseActivity {

    TextView emailLabel,catLabel;
    RelativeLayout catLayout;
    EditText emailInput,catsInput;
    Button subscribeButton;
    AVLoadingIndicatorView progress;
    ArrayList<SubscriptionItem> subscriptions;
    Spinner catsSpinner;
    SubscriptionAdapter categoryAdapter;
    /**
     * emailValid and canSubmit together decide the button state; setCanSubmit updates only
     * canSubmit and reads emailValid as it currently stands.
     */
    boolean emailValid = false, canSubmit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Tints the toolbar's up arrow white; the icon exists because setDisplayHomeAsUpEnabled
        // was called just above.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);

        emailLabel = findViewById(R.id.email_label);
        catLabel = findViewById(R.id.cat_label);
        catLayout = findViewById(R.id.linear_cat);
        progress = findViewById(R.id.progress);

        emailInput = findViewById(R.id.user_email);
        catsInput = findViewById(R.id.cats_txt);
        catsSpinner = findViewById(R.id.cats);
        subscribeButton = findViewById(R.id.subscribe_btn);
        // Tapping subscribe, tapping the email field and editing its text each go to their own
        // listener; the text watcher receives this activity.
        subscribeButton.setOnClickListener(new SubscriptionHideKeyboardListener(this));
        emailInput.setOnClickListener(new SubscriptionEmailClickListener(this));
        emailInput.addTextChangedListener(new EmailTextWatcher(this));

        // Loading starts last, after every view field is assigned, because fetchCategories uses
        // progress.
        fetchCategories();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home and behaves like the back
            // button; other items go to the base class.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void setCanSubmit(boolean state) {
        canSubmit = state;
        // The button is enabled only if both flags are true. roundedbutton5 gives the disabled
        // look and roundedbutton3 the enabled look, so a false flag on either side greys it out.
        if (!canSubmit || !emailValid) {
            subscribeButton.setEnabled(false);
            subscribeButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton5));
        } else {
            subscribeButton.setEnabled(true);
            subscribeButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton3));
        }
    }

    public static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("^[A-Z0-9._%+-]+" + "@" + "[A-Z0-9-]+" + "(\\.[A-Z]+){1,2}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return (!TextUtils.isEmpty(email) && matcher.matches() && Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    private void fetchCategories() {
        progress.setVisibility(View.VISIBLE);
        // The request is queued with enqueue, and its reply goes to SubscriptionListCallback with
        // this activity.
        GlobalClass.apiService.getSubscriptionList(((GlobalClass) getApplicationContext()).getLanguage())
                .enqueue(new SubscriptionListCallback(this));
    }

    // The request always takes five category ids; missing ones repeat the first.
    private ArrayList<String> getCategoryIds() {
        // Selected ids are copied in adapter order, then the first is repeated until there are
        // five. For example, selections [7, 9] become [7, 9, 7, 7, 7]. With no selection,
        // results.get(0) throws IndexOutOfBoundsException, and with more than five only the first
        // five are sent by submit.
        ArrayList<String> results = new ArrayList<>();
        for (SubscriptionItem item: categoryAdapter.getSelectedItems()) {
            results.add(item.getCategoryId());
        }
        while(results.size()<5)results.add(results.get(0));
        return results;
    }

    /**
     * Shows the progress indicator, then sends the current language, the email text as typed and
     * the five ids in order. The reply is handled by SubscriptionCallback.
     */
    final void submit() {
        progress.setVisibility(View.VISIBLE);
        ArrayList<String> cats = getCategoryIds();
        GlobalClass.apiService.subscribe(((GlobalClass) getApplicationContext()).getLanguage(), emailInput.getText().toString(), cats.get(0), cats.get(1), cats.get(2), cats.get(3), cats.get(4))
                .enqueue(new SubscriptionCallback(this));
    }

}
