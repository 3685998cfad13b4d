/*
 * Builds the navigation drawer from the portal menu reply. It creates an expandable list whose
 * first four groups are fixed (home, about us, FAQ, subscription), followed by the server's root
 * menus. The "myinfo" and "myinitiative"/"myinisiatif" menus go into the application object
 * instead of the drawer. A close button and the list are then appended to activity.navView, and
 * clicks are delegated to listeners that receive this callback.
 */
package malaysia.gov.my.gosgstag;

import android.animation.LayoutTransition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.MenuResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.MenuDataItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.PortalMenuListItem;
import malaysia.gov.my.gosgstag.Adapters.MenuExpandableAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MenuCallback implements Callback<MenuResponse> {
    final MainActivity activity;

    MenuCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MenuResponse> call, Response<MenuResponse> response) {
        // Nothing is built when the HTTP call fails or the status is not "SUCCESS", so the drawer
        // gets no menu.
        if (response.isSuccessful()) {
            if (response.body().getStatusCode().equals("SUCCESS")) {
                List<String> categoryList = new ArrayList<>();
                // Children are looked up by group title, so two groups with the same title share
                // whichever child list was put last.
                HashMap<String, List<MenuDataItem>> subItems = new HashMap<>();
                activity.expandableList = new ExpandableListView(activity);
                activity.expandableList.setDivider(activity.getResources().getDrawable(R.color.colorWhite));
                activity.expandableList.setChildDivider(activity.getResources().getDrawable(R.color.SeaGreen2));
                activity.expandableList.setDividerHeight(2);
                activity.expandableList.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
                activity.expandableList.setPadding(20, 0, 20, 0);
                // Null indicators remove the default expand and collapse arrows from groups and
                // children.
                activity.expandableList.setGroupIndicator(null);
                activity.expandableList.setChildIndicator(null);
                // CHANGE_APPEARING animates neighbouring rows when a group expands.
                LayoutTransition layoutTransition = new LayoutTransition();
                layoutTransition.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
                activity.expandableList.setLayoutTransition(layoutTransition);
                LayoutInflater inflater =  LayoutInflater.from(activity);
                LinearLayout suffLayout = new LinearLayout(activity);
                suffLayout.setOrientation(LinearLayout.VERTICAL);
                suffLayout.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
                // The close-button row is added to the vertical layout before the list, so it sits
                // above the menu.
                View closeDrawerLayout = inflater.inflate(R.layout.close_drawer, null, false);
                ImageView closeImg = closeDrawerLayout.findViewById(R.id.close_img);
                closeImg.setOnClickListener(new MainMenuClickListener(MenuCallback.this));
                suffLayout.addView(closeDrawerLayout);
                // The four fixed groups always come first and each gets an empty child list, in
                // this order.
                categoryList.add(activity.getResources().getString(R.string.home));
                subItems.put(categoryList.get(categoryList.size() - 1), new ArrayList<MenuDataItem>());
                categoryList.add(activity.getResources().getString(R.string.about_us));
                subItems.put(categoryList.get(categoryList.size() - 1), new ArrayList<MenuDataItem>());
                categoryList.add(activity.getResources().getString(R.string.faq));
                subItems.put(categoryList.get(categoryList.size() - 1), new ArrayList<MenuDataItem>());
                categoryList.add(activity.getResources().getString(R.string.subscription));
                subItems.put(categoryList.get(categoryList.size() - 1), new ArrayList<MenuDataItem>());


                for (PortalMenuListItem rootItem : response.body().getCorePortalMenuList()) {
                    List<MenuDataItem> subItems1 = new ArrayList<>();

                    for (MenuDataItem item: rootItem.getData()) {
                        subItems1.add(item);
                    }
                    // Titles are compared lowercased, so "MyInfo" and "MYINFO" both count as the
                    // special menus and stay out of the drawer.
                    if(!rootItem.getTitle().toLowerCase().equals("myinfo") && !rootItem.getTitle().toLowerCase().equals("myinitiative") && !rootItem.getTitle().toLowerCase().equals("myinisiatif")) {
                        categoryList.add(rootItem.getTitle());
                        subItems.put(categoryList.get(categoryList.size() - 1), subItems1);
                    }

                    // The "myinfo" children replace mainMenuItems in the application object; when
                    // the reply has no such menu, the previous list is kept.
                    if(rootItem.getTitle().toLowerCase().equals("myinfo")) {
                        ((GlobalClass) activity.getApplicationContext()).mainMenuItems = new ArrayList<>();
                        ((GlobalClass) activity.getApplicationContext()).mainMenuItems.addAll(subItems1);
                    }

                    // Either spelling of the initiative menu replaces footerMenuItems; if both
                    // appear, the one later in the reply wins.
                    if(rootItem.getTitle().toLowerCase().equals("myinitiative") || rootItem.getTitle().toLowerCase().equals("myinisiatif")) {
                        ((GlobalClass) activity.getApplicationContext()).footerMenuItems = new ArrayList<>();
                        ((GlobalClass) activity.getApplicationContext()).footerMenuItems.addAll(subItems1);
                    }


                }

                // The adapter takes the group titles in the order they were added, so drawer order
                // is the fixed groups followed by the server order.
                activity.appHelper = MenuExpandableAdapter.fromTitles(activity, categoryList, subItems);
                activity.expandableList.setAdapter(activity.appHelper);
                activity.expandableList.setOnChildClickListener(new CategoryChildClickListener(MenuCallback.this));
                activity.expandableList.setOnGroupClickListener(new ExpandGroupListener(MenuCallback.this));
                suffLayout.addView(activity.expandableList);
                // addView appends, so any views already in navView stay in place above this
                // layout.
                activity.navView.addView(suffLayout);
            }
        }
    }

    /**
     * A failed call is ignored and the drawer stays without a menu.
     */
    @Override
    public void onFailure(Call<MenuResponse> call, Throwable t) {
    }

}
