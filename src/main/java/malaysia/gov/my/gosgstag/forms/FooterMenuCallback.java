/*
 * Builds the More tab's footer menu from the server's footer resources. A resource titled "CONTACT
 * US" or "HUBUNGI KAMI" is kept in the host's footerResource. A resource titled "BOTTOM LINK" or
 * "PAUTAN BAWAH" becomes a new menu group named by the access_page string. Its contents become
 * child items through the host's toMenuDataItem, and the group is expanded. After the loop,
 * menuList is added to footerLayout and the progress view is hidden. Error replies and failed
 * calls hide the progress view and show a toast.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.LayoutInflater;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.FooterAPIResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.FooterItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.FooterResourceItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.MenuDataItem;
import malaysia.gov.my.gosgstag.R;

/**
     * An API response listener for the Footer definitions from server
     */
    class FooterMenuCallback implements retrofit2.Callback<FooterAPIResponse> {

        private final FooterMenuFragment host;
        FooterMenuCallback(FooterMenuFragment host) { this.host = host; }
        @Override
        public void onResponse(retrofit2.Call<FooterAPIResponse> call, retrofit2.Response<FooterAPIResponse> response) {
            // The fragment may have left its activity while the request ran.
            if (host.getActivity() == null)
                return;
            if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
                LayoutInflater.from(host.getContext());

                for (FooterResourceItem f : response.body().getFooterResourceList()) {
                    // Titles are matched in both their English and Malay forms; if several match,
                    // the last one is kept.
                    if (f.getTitle().equals("CONTACT US") || f.getTitle().equals("HUBUNGI KAMI")) {
                        host.footerResource = f;
                    }

                    if (f.getTitle().equals("BOTTOM LINK") || f.getTitle().equals("PAUTAN BAWAH")) {
                        // The new group is always the last of menuItems, so size() - 1 indexes it
                        // in the lines below.
                        host.menuItems.add(new MenuDataItem());
                        host.menuItems.get(host.menuItems.size() - 1).setCategoryName(host.getResources().getString(R.string.access_page));
                        List<MenuDataItem> items = new ArrayList<>();
                        for (FooterItem fi : f.getFooterContents()) {
                            items.add(host.toMenuDataItem(fi));
                        }
                        // Children are keyed by the group object itself, and they are stored
                        // before that group is expanded.
                        host.childItems.put(host.menuItems.get(host.menuItems.size() - 1), items);
                        host.menuList.expandGroup(host.menuItems.size() - 1);
                    }
                }
                host.footerLayout.addView(host.menuList);

                // The progress view is hidden here and also on the error paths.
                host.progressView.hide();
            }
            else {
                try {
                    // The progress view is hidden before the toast, so it stops even if the toast
                    // throws.
                    host.progressView.hide();
                    Toast.makeText(host.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
                }
                catch (Exception e) {}
            }
        }

        @Override
        public void onFailure(retrofit2.Call<FooterAPIResponse> call, Throwable t) {
            try {
                host.progressView.hide();
                // A failed call shows the throwable's own message.
                Toast.makeText(host.getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
            catch (Exception e) {}
        }
    }
