/*
 * Builds the footer menu as an expandable list of groups with child entries, and turns a chosen
 * entry into navigation. onResume throws away the previous list view and creates a fresh
 * ExpandableListView with a MenuExpandableAdapter over menuItems and childItems. It adds a profile
 * group for a signed-in first run and always a settings group, then requests the footer from the
 * API. Replies go to FooterMenuCallback, UnreadInboxCallback and ContentCallback, each of which
 * receives this fragment. onMenuItemClick matches the clicked string against localized titles to
 * open an activity or dialog, and otherwise treats the string as a web address or a content path.
 */
package malaysia.gov.my.gosgstag.forms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.FooterItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.FooterResourceItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.MenuDataItem;
import malaysia.gov.my.gosgstag.Adapters.MenuExpandableAdapter;
import malaysia.gov.my.gosgstag.ApplicationMngtActivity;
import malaysia.gov.my.gosgstag.BookmarkActivity;
import malaysia.gov.my.gosgstag.ContactUsActivity;
import malaysia.gov.my.gosgstag.FamilyMembersActivity;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.HealthActivity;
import malaysia.gov.my.gosgstag.Helpers.ProfileManager;
import malaysia.gov.my.gosgstag.InboxActivity;
import malaysia.gov.my.gosgstag.LogoutActivity;
import malaysia.gov.my.gosgstag.Notifications;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.SettingsActivity;
import retrofit2.Call;

public class FooterMenuFragment extends Fragment {
    /**
     * Replaced by a new instance on every onResume, so read this field rather than keeping an
     * older reference.
     */
    ExpandableListView menuList;
    AVLoadingIndicatorView progressView;
    LinearLayout footerLayout;

    /**
     * Group rows in display order; the index passed to expandGroup is a position in this list.
     */
    List<MenuDataItem> menuItems = new ArrayList<>();
    /**
     * Maps each group row to its child rows; the adapter is built over this map together with
     * menuItems.
     */
    HashMap<MenuDataItem, List<MenuDataItem>> childItems = new HashMap<>();

    /**
     * Kept in a field so the inbox entry outlives addProfileMenu while the unread-inbox request
     * started there is still pending.
     */
    MenuDataItem inboxItem;

    /**
     * Sent to the contact page as JSON under the MYINFO extra.
     */
    FooterResourceItem footerResource;
    /**
     * Assigned in onCreateView. Logout starts its activity through this reference so the
     * result goes to that activity.
     */
    private Activity activity;

    public static FooterMenuFragment newInstance() {

        return new FooterMenuFragment();
    }

    /**
     * Appends the profile group with seven children: profile, health, family, inbox, two
     * application-management entries and logout. Each child's url is the same localized string as
     * its name, which is the value onMenuItemClick compares against. The group is mapped and
     * expanded as the last element of menuItems, so this method must run before the settings group
     * is added.
     */
    private void addProfileMenu() {
        MenuDataItem parent = new MenuDataItem();
        parent.setCategoryName(getResources().getString(R.string.my_profile));
        menuItems.add(parent);

        List childItem = new ArrayList();

        MenuDataItem newItem = new MenuDataItem();
        newItem.setCategoryName(getResources().getString(R.string.profile));
        newItem.setFooter_url(getResources().getString(R.string.profile));
        childItem.add(newItem);

        newItem = new MenuDataItem();
        newItem.setCategoryName(getResources().getString(R.string.user_health));
        newItem.setFooter_url(getResources().getString(R.string.user_health));
        childItem.add(newItem);

        newItem = new MenuDataItem();
        newItem.setCategoryName(getResources().getString(R.string.user_family_profile));
        newItem.setFooter_url(getResources().getString(R.string.user_family_profile));
        childItem.add(newItem);

        // inboxItem is assigned before loadUnreadInbox starts its asynchronous request, so the
        // field already points at this entry when the reply arrives.
        inboxItem = new MenuDataItem();
        inboxItem.setCategoryName(getResources().getString(R.string.user_inbox));
        inboxItem.setFooter_url(getResources().getString(R.string.user_inbox));
        childItem.add(inboxItem);

        loadUnreadInbox();

        newItem = new MenuDataItem();
        newItem.setCategoryName(getResources().getString(R.string.app_mngt1));
        newItem.setFooter_url(getResources().getString(R.string.app_mngt1));
        childItem.add(newItem);

        newItem = new MenuDataItem();
        newItem.setCategoryName(getResources().getString(R.string.app_mngt2));
        newItem.setFooter_url(getResources().getString(R.string.app_mngt2));
        childItem.add(newItem);

        newItem = new MenuDataItem();
        newItem.setCategoryName(getResources().getString(R.string.logout_str));
        newItem.setFooter_url(getResources().getString(R.string.logout_str));
        childItem.add(newItem);

        // The parent just appended is the last element, so size() - 1 gives both the map key and
        // its group position.
        childItems.put(menuItems.get(menuItems.size() - 1), childItem);
        menuList.expandGroup(menuItems.size() - 1);
    }

    /**
     * Requests the footer in the app's current language; the reply goes to a FooterMenuCallback
     * that holds this fragment.
     */
    private void loadFooter() {
        GlobalClass applicationClass = ((GlobalClass) getContext().getApplicationContext());

        applicationClass.apiService.getFooter(((GlobalClass) getContext().getApplicationContext()).getLanguage())
                .enqueue(new FooterMenuCallback(this));
    }
    @Override
    public void onResume() {
        super.onResume();
        // Detaches the list built on the previous resume. Any exception here is ignored, which
        // also covers the first resume, when no list exists yet.
        try {
            footerLayout.removeView(menuList);
        } catch(Exception e){ }

        // Both collections are emptied so that groups are not added a second time when the
        // fragment resumes again.
        menuItems.clear();
        childItems.clear();

        menuList = new ExpandableListView(getContext());
        menuList.setGroupIndicator(null);
        menuList.setDividerHeight(0);
        menuList.setLayoutParams(new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        menuList.setPadding(0, 0, 0, 190);

        // The adapter and the child-click listener are attached before any group is added, so the
        // expandGroup calls further down act on this adapter.
        MenuExpandableAdapter menuAdapter = new MenuExpandableAdapter(getContext(), menuItems, childItems);
        menuList.setAdapter(menuAdapter);
        menuList.setOnChildClickListener(new MenuChildClickListener(this, menuAdapter));

        // The profile group appears only when firstRun is set and the session cookie is non-empty;
        // it then sits above the settings group.
        if (((GlobalClass) this.getContext().getApplicationContext()).firstRun) {
            if (!((GlobalClass) this.getContext().getApplicationContext()).getSessionCookie().equals("")) {
                addProfileMenu();
            }
        }

        // The settings group is always added, and always last: index 1 for a signed-in first run,
        // otherwise index 0.
        MenuDataItem parent = new MenuDataItem();
        parent.setCategoryName(getResources().getString(R.string.action_settings));
        menuItems.add(parent);

        List childItem = new ArrayList();

        MenuDataItem newItem = new MenuDataItem();
        newItem.setCategoryName(getResources().getString(R.string.action_settings));
        newItem.setFooter_url(getResources().getString(R.string.action_settings));
        childItem.add(newItem);

        newItem = new MenuDataItem();
        newItem.setCategoryName(getResources().getString(R.string.title_bookmarks));
        newItem.setFooter_url(getResources().getString(R.string.title_bookmarks));
        childItem.add(newItem);

        newItem = new MenuDataItem();
        newItem.setCategoryName(getResources().getString(R.string.title_notifications));
        newItem.setFooter_url(getResources().getString(R.string.title_notifications));
        childItem.add(newItem);

        newItem = new MenuDataItem();
        newItem.setCategoryName(getResources().getString(R.string.contact_us));
        newItem.setFooter_url(getResources().getString(R.string.contact_us));
        childItem.add(newItem);

        newItem = new MenuDataItem();
        newItem.setCategoryName(getResources().getString(R.string.title_about));
        newItem.setFooter_url(getResources().getString(R.string.title_about));
        childItem.add(newItem);

        childItems.put(menuItems.get(menuItems.size() - 1), childItem);
        menuList.expandGroup(menuItems.size() - 1);

        // Asynchronous; FooterMenuCallback handles the response after the menu is already shown.
        loadFooter();
    }

    /**
     * Asks the server for unread inbox data using the session cookie and language, with the reply
     * going to UnreadInboxCallback. With an empty cookie no request is made.
     */
    public void loadUnreadInbox() {

        String sessionCookie = ((GlobalClass) this.getContext().getApplicationContext()).getSessionCookie();
        if (sessionCookie.equals("")) {
            return;
        }

        GlobalClass application = ((GlobalClass) getContext().getApplicationContext());
        application.apiService.getUnreadInbox(sessionCookie, ((GlobalClass) getContext().getApplicationContext()).getLanguage())
                .enqueue(new UnreadInboxCallback(this));
    }

    /**
     * Dispatches on exact equality with localized resource strings, so a title must come from the
     * same string resources to match; null is ignored. The contact, settings, health, family,
     * inbox and both application-management branches return at once. Profile, logout, bookmarks,
     * about and notifications carry on to the final web-address and content checks, which then
     * examine the same title.
     */
    public void onMenuItemClick(String item_title) {

        if (item_title == null)
            return;

        if (item_title.equals(getResources().getString(R.string.contact_us))) {
            Intent intent = new Intent(getContext(), ContactUsActivity.class);

            // Gson serializes whatever footerResource holds at this moment; if nothing has set it
            // yet, the extra is the text "null".
            String footerData = new Gson().toJson(footerResource);
            intent.putExtra("MYINFO", footerData);

            startActivity(intent);
            return;
        }

        if (item_title.equals(getResources().getString(R.string.action_settings))) {
            Intent intent = new Intent(getContext(), SettingsActivity.class);
            startActivity(intent);
            return;
        }

        if (item_title.equals(getResources().getString(R.string.profile))) {
            // Fetches the profile, whose reply opens ProfileActivity; execution continues to the
            // following checks.
            new ProfileManager(getActivity(), getContext()).getUserProfile();
        }

        if (item_title.equals(getResources().getString(R.string.user_health))) {

            Intent intent = new Intent(getContext(), HealthActivity.class);
            startActivity(intent);
            return;
        }

        if (item_title.equals(getResources().getString(R.string.user_family_profile))) {
            Intent intent = new Intent(getContext(), FamilyMembersActivity.class);
            startActivity(intent);
            return;
        }

        if (item_title.equals(getResources().getString(R.string.user_inbox))) {
            Intent intent = new Intent(getContext(), InboxActivity.class);
            startActivity(intent);
            return;
        }

        // Both application-management entries open ApplicationMngtActivity and differ only in
        // their INTEGCODE and SUBTYPE extras.
        if (item_title.equals(getResources().getString(R.string.app_mngt1))) {
            Intent intent = new Intent(getContext(), ApplicationMngtActivity.class);
            intent.putExtra("INTEGCODE", "3");
            intent.putExtra("SUBTYPE", "1");
            startActivity(intent);
            return;

        }

        if (item_title.equals(getResources().getString(R.string.app_mngt2))) {
            Intent intent = new Intent(getContext(), ApplicationMngtActivity.class);
            intent.putExtra("INTEGCODE", "1");
            intent.putExtra("SUBTYPE", "0");
            startActivity(intent);
            return;
        }

        if (item_title.equals(getResources().getString(R.string.logout_str))) {
            Intent intent = new Intent(getContext(), LogoutActivity.class);
            // Request code 1 identifies the logout result when it comes back to that activity.
            activity.startActivityForResult(intent, 1);

        }

        if (item_title.equals(getResources().getString(R.string.title_bookmarks))) {
            Intent intent = new Intent(getContext(), BookmarkActivity.class);
            startActivity(intent);
        }

        // Builds an About dialog listing the app name, the installed version name and a
        // last-updated date. Cancelling is disabled, so only the neutral button closes it.
        if (item_title.equals(getResources().getString(R.string.title_about))) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setTitle(android.text.Html.fromHtml("<font color='#FF7F27'>" + getResources().getString(R.string.title_about) + "</font>"));
            alertDialog.setCancelable(false);

            String message = getResources().getString(R.string.title_about_appname) + " " + getResources().getString(R.string.app_name) + "\n";

            PackageInfo pInfo = null;
            try {
                // If the package lookup fails, the version line is left out and the rest of the
                // message still shows.
                pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                String version = pInfo.versionName;
                message += getResources().getString(R.string.title_about_versionname) + " " + version + "\n";
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();

            }

            try {
                // The last-updated value is a fixed epoch-millisecond constant rather than a value
                // read from the package, formatted as day.month.year in the device's default time
                // zone.
                Date lastModDate = new Date(1614750627509L);
                DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
                String dateFormatted = formatter.format(lastModDate);
                message += getResources().getString(R.string.title_about_lastupdated) + " " + dateFormatted;
            } catch (Exception e) {
                e.printStackTrace();
            }

            alertDialog.setMessage(message);
            alertDialog.setNeutralButton(getResources().getString(R.string.close_btn), new DismissDialogListener(this));

            AlertDialog dialog = alertDialog.create();
            dialog.show();
            // Fonts are swapped after show(), once the dialog's views exist. alertTitle is looked
            // up by name in the android package, and any failure leaves the default fonts in
            // place.
            try {
                TextView messageText = (TextView) dialog.getWindow().findViewById(android.R.id.message);
                messageText.setTypeface(Typeface.create(((GlobalClass) getActivity().getApplicationContext()).getTypeface(), Typeface.NORMAL));
                int alertTitleId = getResources().getIdentifier("alertTitle", "id", "android");

                TextView titleText = (TextView) dialog.getWindow().findViewById(alertTitleId);
                titleText.setTypeface(Typeface.create(((GlobalClass) getActivity().getApplicationContext()).getTypeface(), Typeface.NORMAL));
            } catch (Exception e) {
            }
        }

        if (item_title.equals(getResources().getString(R.string.title_notifications))) {
            Intent intent = new Intent(getContext(), Notifications.class);
            startActivity(intent);
        }

        if (item_title.contains("www") || item_title.contains("http")) {
            String url = item_title;

            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                url = "http://" + url;
            }

            Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(openUrlIntent);
        } else {
            // likely there are no http/https/www -- means is either content or category
            if (item_title.toLowerCase().contains("content") ||
                item_title.toLowerCase().contains("subcategory") ||
                item_title.toLowerCase().contains("category") )
            {
                // Worked example: /category/12 loses its leading slash, splits into category and
                // 12, gets prefix CAT and loads id 12. subcategory is tested before category
                // because it contains that word. A path with no second segment, such as content
                // alone, loads nothing.
                String[] parts = item_title.replaceFirst("^/", "").split("/");
                String codePrefix = "CONT";
                if (item_title.toLowerCase().contains("subcategory")) {
                    codePrefix = "SUBCAT";
                } else if (item_title.toLowerCase().contains("category")) {
                    codePrefix = "CAT";
                }

                if (parts.length > 1) {
                    loadFooterContent(codePrefix, parts[1]);
                }


            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Finds the footer container and progress view and stores the host activity; the menu itself
     * is built later, in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_fourth_tab, container, false);

        footerLayout = (LinearLayout) rootView.findViewById(R.id.footer_lay);
        progressView = (AVLoadingIndicatorView) rootView.findViewById(R.id.progress);

        activity = getActivity();
        return rootView;
    }

    /**
     * Copies name, code, id, sort order, description and url from a footer record into a new menu
     * entry, with no checks on the values.
     */
    MenuDataItem toMenuDataItem(FooterItem footerItem) {
        MenuDataItem newItem = new MenuDataItem();
        newItem.setCategoryName(footerItem.getFooterContentName());
        newItem.setCategoryCode(footerItem.getFooterContentCode());
        newItem.setCategoryId(footerItem.getFooterContentId());
        newItem.setCategorySort(footerItem.getFooterContentSortingOrder());
        newItem.setFooter_desc(footerItem.getFooterContentDescription());
        newItem.setFooter_url(footerItem.getFooterContentUrl());

        return newItem;
    }

    /**
     * Picks the endpoint by type: CONT loads content, CAT a service category, and anything else
     * (from onMenuItemClick that means SUBCAT) a subcategory. The type is passed on to
     * ContentCallback along with this fragment.
     */
    private void loadFooterContent(String type, String id) {
        Call<ServiceResponse> contentCall;
        if (type.equals("CONT")) {
            contentCall = ((GlobalClass) getContext().getApplicationContext()).apiService.getContent(id, ((GlobalClass) getContext().getApplicationContext()).getLanguage());
        } else if (type.equals("CAT")) {
            contentCall = ((GlobalClass) getContext().getApplicationContext()).apiService.getServiceCategory(id, ((GlobalClass) getContext().getApplicationContext()).getLanguage());
        } else {
            contentCall = ((GlobalClass) getContext().getApplicationContext()).apiService.getSubcategory(id, ((GlobalClass) getContext().getApplicationContext()).getLanguage());
        }
        contentCall.enqueue(new ContentCallback(this, type));
    }
}
