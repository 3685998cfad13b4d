/*
 * Profile screen with three tabs in a ViewPager: personal details, change email and change mobile.
 * It is built from a User decoded from the JSON extra "MYUSER". The inner pager adapter creates
 * the three form fragments. The personal tab gets the raw JSON, and the other two get the user's
 * email and mobile number, or empty strings when decoding failed. Picking a profile image runs
 * from requestImagePermission, which checks or requests storage permission, to a system content
 * picker. onActivityResult then delivers the chosen URI to the personal details fragment.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.User;
import malaysia.gov.my.gosgstag.forms.ChangeEmailFragment;
import malaysia.gov.my.gosgstag.forms.ChangeMobileFragment;
import malaysia.gov.my.gosgstag.forms.PersonalDetailsFragment;

public class ProfileActivity extends ThemedActivity {

    /**
     * Static, so the titles outlive any one instance. onCreate rebuilds the list each time, and
     * the adapter reads it for its count, titles and tab views.
     */
    private static ArrayList<String> tabTitles;

    private TabPagerAdapter pagerAdapter;

    ViewPager viewPager;

    /**
     * Static reference to the instance whose pager adapter was created last, set in
     * TabPagerAdapter's constructor. onDestroy clears it only if it still points to the instance
     * being destroyed.
     */
    private static Context activityContext;

    private String userJson;
    private User user;
    /**
     * Set when the adapter creates tab 0. Otherwise it is found in the fragment manager, since a
     * restored pager reuses attached fragments without calling getItem.
     */
    private PersonalDetailsFragment personalFragment;


    /**
     * Opens a content picker for images limited to JPEG and PNG through EXTRA_MIME_TYPES, under
     * request code 101, which onActivityResult checks.
     */
    private void launchImagePicker() {
        final Intent intent = new Intent();
        intent.setType("image/*");
        String[] mimetypes = {"image/jpeg", "image/jpg","image/png"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        intent.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(intent, 101);
    }

    public void requestImagePermission() {
        final String permission = "android.permission.READ_EXTERNAL_STORAGE";
        // Below Android 6.0 (M) there is no runtime permission, so the picker opens directly. From
        // M on, it opens directly only if read storage is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                // When the system advises a rationale, a dialog explaining the need is shown with
                // a ProfileStoragePermissionListener on OK. Otherwise the permission is requested
                // under code 1101, which onRequestPermissionsResult answers.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getResources().getString(R.string.image_perm));
                    builder.setPositiveButton("OK", new ProfileStoragePermissionListener(this));
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                            }, 1101);

                }
            }
            else {
                launchImagePicker();
            }
        }
        else {
            launchImagePicker();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful pick with code 101 is handled. The image goes to the personal details
        // fragment, which is looked up among the attached fragments if the pager has not created it.
        if(requestCode == 101) {
            if(resultCode == RESULT_OK) {
                Uri imgUri = data.getData();

                if(personalFragment == null) {
                    // If several PersonalDetailsFragment instances are attached, the last one in
                    // the list is used.
                    for(Fragment f : getSupportFragmentManager().getFragments()) {
                        if(f instanceof PersonalDetailsFragment) {
                            personalFragment = (PersonalDetailsFragment) f;
                        }
                    }
                }
                if(personalFragment != null) {
                    personalFragment.onImagePicked(imgUri);
                }
            }


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extra = getIntent().getExtras();
        userJson = "";
        if(extra != null) {
            userJson = extra.getString("MYUSER");
        }

        Gson gson = new Gson();

        // If decoding fails, an error dialog is shown whose close button goes to
        // ProfileCancelListener. The tabs are still built below, with user left null, so the email
        // and mobile tabs receive empty strings.
        try {
            user = gson.fromJson(userJson, User.class);
        }
        catch(Exception e){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.error_title));
            builder.setMessage(getResources().getString(R.string.connection_error));
            builder.setTitle("");
            builder.setNegativeButton(getResources().getString(R.string.close_btn), new ProfileCancelListener(this));
            AlertDialog confirmCancel = builder.create();

            // The message and title fonts are changed only after show(), because the dialog's
            // views are installed then. Any failure leaves the default fonts.
            try {
                confirmCancel.show();
                TextView textView = (TextView) confirmCancel.getWindow().findViewById(android.R.id.message);
                textView.setTypeface(Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL));
                int textViewId = androidx.appcompat.R.id.alertTitle;
                TextView alertTitle = (TextView) confirmCancel.getWindow().findViewById(textViewId);
                alertTitle.setTypeface(Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL));

            }
            catch(Exception e2) {
            }
        }

        tabTitles = new ArrayList<String>();

        tabTitles.add(getResources().getString(R.string.personal_details));
        tabTitles.add(getResources().getString(R.string.change_email));
        tabTitles.add(getResources().getString(R.string.change_mobile));


        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        viewPager = (ViewPager) findViewById(R.id.container);
        // An offscreen limit of 2 keeps all three tab fragments alive whichever tab is shown, so
        // none is torn down while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // Custom tab views must be set after setupWithViewPager, because that call creates the
        // tabs from the adapter's page titles.
        for(int i = 0; i <tabLayout.getTabCount();i++){
            tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
        }

        // Only the first tab's title starts bold, and ProfileTabListener receives later tab
        // selection changes.
        TextView firstTab = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_title);
        firstTab.setTypeface(Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.BOLD));

        tabLayout.setOnTabSelectedListener(new ProfileTabListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1101 is handled here. A grant opens the picker, while an empty or denied
        // result shows a toast.
        if(requestCode == 1101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchImagePicker();
            }
            else {
                Toast.makeText(this, getResources().getString(R.string.permi_denied), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance's destruction from clearing a newer
        // instance's reference.
        if (activityContext == this) {
            activityContext = null;
        }
        super.onDestroy();
    }

    /**
     * Writes the data to the static field GlobalClass.pendingSearch.
     */
    public void setGlobalValue(String data) {
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        GlobalClass.pendingSearch = data;
    }

    /**
     * Fragment pager for the three tabs. It also records each position's fragment tag as items are
     * instantiated.
     */
    public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private Map<Integer, String> fragmentTags;
        private FragmentManager fragmentManager;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            ProfileActivity.activityContext = ProfileActivity.this;
            fragmentManager = fm;
            fragmentTags = new HashMap<Integer, String>();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns either a newly created fragment or the one already attached
            // under its tag; in both cases that tag is stored for the position.
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment) {
                Fragment f = (Fragment) obj;
                String tag = f.getTag();
                fragmentTags.put(position, tag);
            }
            return obj;
        }

        @Override
        public Fragment getItem(int position) {

            // Position 0 gets the raw JSON and is kept in personalFragment. Position 1 gets the
            // email, and every other position gets the mobile fragment, with "" for either field
            // when user is null.
            if(position == 0) {
                personalFragment = PersonalDetailsFragment.newInstance(userJson);
                return personalFragment;
            }
            if(position == 1) {
                return ChangeEmailFragment.newInstance(user != null ? user.getEmail() : "");
            }
            return ChangeMobileFragment.newInstance(user != null ? user.getMobilePhoneNo() : "");



        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        /**
         * Builds a tab view from custom_tab, with the text size taken in pixels from
         * tab_text_size. Titles longer than 30 characters are cut to their first 29 plus "...", so
         * a 35-character title becomes 32 characters.
         */
        public View getTabView(int position) {
            View tab = LayoutInflater.from(ProfileActivity.this).inflate(R.layout.custom_tab, null);
            TextView tv = (TextView) tab.findViewById(R.id.tab_title);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_text_size));
            String title = tabTitles.get(position);
            if(title != null) {
                if(title.length() > 30){
                    title = title.substring(0, 29) + "...";
                }
                tv.setText(title);
            }

            return tab;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

    }

}
