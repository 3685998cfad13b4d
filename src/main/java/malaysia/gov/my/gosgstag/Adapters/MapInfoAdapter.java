/*
 * Builds the custom Google Maps info window for agency markers by unpacking a "###"-separated
 * snippet into address, phone, location, fax, email and three link icons. One content view is
 * inflated in the constructor and refilled for every marker. For that reason every field is set
 * visible again before the snippet decides what to hide. The filled view is also passed to
 * CustomMapView together with the marker, and tapping a link icon goes through openLink to a
 * browser.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import malaysia.gov.my.gosgstag.Helpers.CustomMapView;
import malaysia.gov.my.gosgstag.R;

public class MapInfoAdapter implements GoogleMap.InfoWindowAdapter {

    /**
     * Inflated once with no parent and reused for every marker, so state set for one marker
     * carries over unless getInfoWindow resets it.
     */
    private final View contentView;
    Activity activity;
    CustomMapView mapView;

    public MapInfoAdapter(Activity activity, CustomMapView mapView) {
        contentView = activity.getLayoutInflater().inflate(R.layout.custom_info_contents2, null);
        this.activity = activity;
        this.mapView = mapView;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        TextView tvTitle = ((TextView) contentView.findViewById(R.id.title));
        final EditText addressTxt = (EditText) contentView.findViewById(R.id.address_txt);
        EditText tvLoc = ((EditText) contentView.findViewById(R.id.loc));
        EditText tvFax = ((EditText) contentView.findViewById(R.id.fax));
        final EditText tvTel = ((EditText) contentView.findViewById(R.id.tel));
        tvTel.setMovementMethod(LinkMovementMethod.getInstance());
        final EditText tvEmail = ((EditText) contentView.findViewById(R.id.email));
        tvEmail.setMovementMethod(LinkMovementMethod.getInstance());
        ImageView website = (ImageView) contentView.findViewById(R.id.website);
        ImageView twitter = (ImageView) contentView.findViewById(R.id.twitter);
        ImageView facebook = (ImageView) contentView.findViewById(R.id.facebook);
        // This reset is needed because an earlier marker may have hidden any of these views on the
        // shared layout.
        addressTxt.setVisibility(View.VISIBLE);
        tvLoc.setVisibility(View.VISIBLE);
        tvFax.setVisibility(View.VISIBLE);
        tvTel.setVisibility(View.VISIBLE);
        tvEmail.setVisibility(View.VISIBLE);
        website.setVisibility(View.VISIBLE);
        twitter.setVisibility(View.VISIBLE);
        facebook.setVisibility(View.VISIBLE);

        // snippet fields: address, tel, two location parts, fax, email, website, twitter, facebook
        final String[] arrTxt = marker.getSnippet().split("###");

        // Only a snippet of exactly nine parts fills the fields; any other count hides everything
        // but the title. String.split drops trailing empty strings, so a snippet whose last fields
        // are empty yields fewer parts and lands in the else branch.
        if (arrTxt.length == 9) {
            addressTxt.setText(Html.fromHtml(arrTxt[0]));
            String tel = arrTxt[1];
            // Spaces are stripped and a leading plus is added if absent, so "60 3 1234 5678"
            // becomes "+60312345678".
            if (tel.startsWith("+")) {
                tel = tel.replace(" ", "");
            } else {
                tel = "+" + tel.replace(" ", "");
            }
            tvTel.setText(tel);
            // The two location parts are joined with a comma and a space.
            tvLoc.setText(arrTxt[2] + ", " + arrTxt[3]);
            tvFax.setText(arrTxt[4].replace(" ", ""));
            tvEmail.setText(arrTxt[5]);

            // The literal "NULL" marks a missing link. Its icon is hidden instead of getting a
            // listener. The same rule applies to parts 7 and 8.
            if (!arrTxt[6].equals("NULL")) {
                website.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openLink(arrTxt[6]);
                    }
                });
            } else {
                website.setVisibility(View.GONE);
            }
            if (!arrTxt[7].equals("NULL")) {
                twitter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openLink(arrTxt[7]);
                    }
                });
            } else {
                twitter.setVisibility(View.GONE);
            }
            if (!arrTxt[8].equals("NULL")) {
                facebook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openLink(arrTxt[8]);
                    }
                });
            } else {
                facebook.setVisibility(View.GONE);
            }
        } else {
            addressTxt.setVisibility(View.GONE);
            tvTel.setVisibility(View.GONE);
            tvEmail.setVisibility(View.GONE);
            tvLoc.setVisibility(View.GONE);
            tvFax.setVisibility(View.GONE);
            website.setVisibility(View.GONE);
            twitter.setVisibility(View.GONE);
            facebook.setVisibility(View.GONE);
        }

        tvTitle.setText(marker.getTitle());

        // The map view receives the same shared view that is returned below.
        mapView.setMarkerWithInfoWindow(marker, contentView);

        return contentView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Never used while getInfoWindow returns a view, since the map asks for contents only when
        // getInfoWindow returns null.
        return null;
    }

    private void openLink(String url) {
        if (!url.startsWith("https://") && !url.startsWith("http://")){
            url = "http://" + url;
        }
        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(openUrlIntent);
    }
}
