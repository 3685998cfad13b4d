package malaysia.gov.my.gosgstag.forms;

import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.FooterAPIResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.FooterItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.FooterResourceItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills ContactUsFragment from the footer response. Each section is matched by either of its two
 * title spellings.
 */
class FooterCallback implements Callback<FooterAPIResponse> {
    final ContactUsFragment owner;
    FooterCallback(ContactUsFragment owner) { this.owner = owner; }
    @Override
    public void onResponse(Call<FooterAPIResponse> call, Response<FooterAPIResponse> response) {
        // The fragment may have left its activity while the request ran.
        if (owner.getActivity() == null)
            return;

        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {

            LayoutInflater inflater = LayoutInflater.from(owner.getContext());

            for(FooterResourceItem resourceItem : response.body().getFooterResourceList()) {

                if(resourceItem.getTitle().equals("SOCIAL LINK") ||
                        resourceItem.getTitle().equals("PAUTAN SOSIAL")) {

                    owner.contactItem = resourceItem;

                    owner.facebookField.setOnClickListener(new FacebookClickListener(this));

                    owner.twitterField.setOnClickListener(new TwitterClickListener(this));
                }

                if (resourceItem.getTitle().equals("CONTACT US") ||
                        resourceItem.getTitle().equals("HUBUNGI KAMI")) {

                    // All the lookups below read contactItem, so it must point at this section
                    // first.
                    owner.contactItem = resourceItem;

                    ArrayList<FooterItem> markerItems = owner.getMarkerItems();

                    // A missing or malformed lat,lng pair stops parsing here and leaves the map
                    // hidden.
                    try {

                        if (markerItems.size() >= 1) {
                            // The content name is "lat,lng"; for example, "3.15,101.70" gives
                            // LatLng(3.15, 101.70).
                            String[] latlong = markerItems.get(0).getFooterContentName().split(",");
                            owner.coords1 = new LatLng(Double.parseDouble(latlong[0]), Double.parseDouble(latlong[1]));
                        }

                        if (markerItems.size() >= 2) {
                            String[] latlong2 = markerItems.get(1).getFooterContentName().split(",");
                            owner.coords2 = new LatLng(Double.parseDouble(latlong2[0]), Double.parseDouble(latlong2[1]));
                        }

                        owner.mapView.setVisibility(View.VISIBLE);

                    }
                    catch (Exception e) {

                    }

                    owner.titleText.setText(owner.findContentName("1"));

                    ArrayList<String> address1Names = owner.getNamesByIcon("home");
                    ArrayList<String> coords1Names = owner.getNamesByIcon("map-marker");

                    // getNamesByIcon never returns an empty list, so get(0) always has a value.
                    owner.titleText2.setText(Html.fromHtml(address1Names.get(0)));

                    owner.coords1Field.setText(coords1Names.get(0));

                    // The second address row shows only when both a second address and second
                    // coordinates exist.
                    if (address1Names.size() > 1 && coords1Names.size() > 1) {
                        owner.address2Field.setText(Html.fromHtml(address1Names.get(1)));

                        owner.coords2Field.setText(coords1Names.get(1));

                        owner.address2Layout.setVisibility(View.VISIBLE);
                    } else {
                        owner.address2Layout.setVisibility(View.GONE);
                    }

                    String phoneNo = owner.getNamesByIcon("phone").get(0);
                    // Numbers get a leading +, so "60312345678" becomes "+60312345678" before
                    // Linkify makes it dialable.
                    if (!phoneNo.startsWith("+")) phoneNo = "+" + phoneNo;
                    owner.telField.setText(phoneNo);
                    Linkify.addLinks(owner.telField, Linkify.PHONE_NUMBERS);

                    String faxNo = owner.getNamesByIcon("fax").get(0);
                    if (!faxNo.startsWith("+")) faxNo = "+" + faxNo;
                    owner.faxField.setText(faxNo);

                    // [at],[dot] replacement
                    owner.emailField.setText(owner.getNamesByIcon("envelope-o").get(0).replace("[at]", "@").replace("[dot]", "."));

                    owner.mapView.getMapAsync(owner);
                }
            }

            owner.progressView.hide();
        } else {
            owner.progressView.hide();
            try {
                // Any exception from showing the toast is swallowed.
                Toast.makeText(owner.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<FooterAPIResponse> call, Throwable t) {

        owner.progressView.hide();

        // Shows the throwable's message. Any exception from the toast itself is swallowed.
        try {
            Toast.makeText(owner.getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }
}
