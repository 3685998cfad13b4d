/*
 * Shows one SchoolItem in a dialog: a map with the school's marker and, when given, the user's
 * selected location, plus text fields filled from the item's getters. onCreate fills the fields
 * and requests the map asynchronously. SchoolMapCallback then finishes the map setup using this
 * dialog's package-private fields. onStart and onStop forward resume and pause to the map view,
 * and mapPaused keeps those calls paired. The inner SchoolInfoWindowAdapter renders the marker's
 * info window from its snippet and attaches listeners to its two link texts.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.SchoolItem;
import malaysia.gov.my.gosgstag.R;

public class SchoolDialog extends Dialog {
    CustomMapView mapView;
    /**
     * True only between onStop and the next onStart, so onPause and onResume are never sent twice
     * in a row.
     */
    boolean mapPaused = false;
    Activity activity;
    GoogleMap googleMap;
    Context context;
    SchoolItem school;
    /**
     * A value of -1 means no user location. SchoolMapCallback skips the user marker if either
     * coordinate is still -1.
     */
    double longitude = -1;
    double latitude = -1;
    String locationType = "";
    LinearLayout userLocLayout;
    private LayoutInflater inflater;


    /**
     * The fourth argument l becomes longitude and the fifth v becomes latitude. For example,
     * (activity, ctx, item, 101.7, 3.1, "LOC") gives latitude 3.1 and longitude 101.7.
     */
    public SchoolDialog(Activity activity, Context context, SchoolItem school, double l, double v, String type) {
        super(activity, R.style.school_dialog);
        this.activity = activity;
        this.context = context;
        this.school = school;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        latitude = v;
        longitude = l;
        locationType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_dialog);
        setCancelable(true);
        // The back key closes the dialog, but a tap outside it does not.
        setCanceledOnTouchOutside(false);
        final ImageView marker_icon = (ImageView) findViewById(R.id.leg_marker_icon);

        TextView marker_type = (TextView) findViewById(R.id.leg_type);
        // A category such as "Prasekolah, Sekolah Rendah" shows the multiple-categories string
        // here, while the full text still goes into the category field below.
        if (school.getKategori().contains(",")) {
            marker_type.setText(activity.getResources().getString(R.string.multiple_cats));
        } else {
            marker_type.setText(school.getKategori());
        }

        ImageView closeIcon = (ImageView) this.findViewById(R.id.close_img);
        closeIcon.setOnClickListener(new DismissDialogClickListener(this));

        userLocLayout = (LinearLayout) this.findViewById(R.id.userloc_marker_lay);

        // The map view's lifecycle is driven by hand: onCreate and onResume here, then pause and
        // resume from onStop and onStart. getMapAsync delivers the map later to SchoolMapCallback.
        mapView = (CustomMapView) this.findViewById(R.id.map_view);
        mapView.onCreate(this.onSaveInstanceState());
        // The legend ImageView is passed along so the callback can show the same bitmap the school
        // marker uses.
        mapView.getMapAsync(new SchoolMapCallback(this, marker_icon));
        mapView.onResume();

        EditText schoolKod = (EditText) this.findViewById(R.id.school_code);
        schoolKod.setText(school.getKod_institusi());

        EditText schoolName = (EditText) this.findViewById(R.id.school_name);
        schoolName.setText(school.getInstitusi());

        EditText schoolCat = (EditText) this.findViewById(R.id.school_cat);
        schoolCat.setText(school.getKategori());

        EditText schoolSector = (EditText) this.findViewById(R.id.school_sector);
        schoolSector.setText(school.getSektor());

        EditText schoolProgram = (EditText) this.findViewById(R.id.school_program);
        schoolProgram.setText(school.getProgram());

        EditText schoolPre = (EditText) this.findViewById(R.id.school_pre);
        schoolPre.setText(school.getPra_sekolah());

        EditText schoolF6 = (EditText) this.findViewById(R.id.school_form6);
        schoolF6.setText(school.getTingkatan6());

        EditText school_khas = (EditText) this.findViewById(R.id.school_khas);
        school_khas.setText(school.getPend_khas());

        EditText schoolOku = (EditText) this.findViewById(R.id.school_oku);
        schoolOku.setText(school.getOku());

        EditText schoolAdd = (EditText) this.findViewById(R.id.school_alamat);
        // Six parts joined by single spaces. An empty part leaves two spaces in a row, e.g. "No
        // 1", "Jalan A", "", "50000" gives "No 1 Jalan A  50000" followed by the town and state.
        String alpha = school.getAlamat1();
        alpha = alpha + " " + school.getAlamat2();
        alpha = alpha + " " + school.getAlamat3();
        alpha = alpha + " " + school.getPoskod();
        alpha = alpha + " " + school.getBandar();
        alpha = alpha + " " + school.getNegeri();
        schoolAdd.setText(alpha);


        EditText schoolPPD = (EditText) this.findViewById(R.id.school_ppd);
        schoolPPD.setText(school.getPpd());

        EditText school_tel = (EditText) this.findViewById(R.id.school_tel);
        school_tel.setText(school.getPhone());

        EditText school_fax = (EditText) this.findViewById(R.id.school_fax);
        school_fax.setText(school.getFaks());

        EditText schoolEmail = (EditText) this.findViewById(R.id.school_email);
        schoolEmail.setText(school.getEmail());
        // The link movement method lets clickable spans in the email and URL text respond to taps.
        schoolEmail.setMovementMethod(LinkMovementMethod.getInstance());

        EditText schoolUrl = (EditText) this.findViewById(R.id.school_url);
        schoolUrl.setText(school.getUrl());
        schoolUrl.setMovementMethod(LinkMovementMethod.getInstance());

        EditText schoolDist = (EditText) this.findViewById(R.id.school_bandar);
        schoolDist.setText(school.getBandar());

        EditText school_sesi = (EditText) this.findViewById(R.id.school_sesi);
        school_sesi.setText(school.getSesi());

        EditText school_asrama = (EditText) this.findViewById(R.id.school_asrama);
        school_asrama.setText(school.getAsrama());

        EditText school_jenis_pelajar = (EditText) this.findViewById(R.id.school_jenis_pelajar);
        school_jenis_pelajar.setText(school.getJenis_pelajar());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first onStart after onCreate does nothing, because onCreate has already resumed the
        // map and mapPaused is still false.
        if (mapView != null && mapPaused) {
            mapView.onResume();
            mapPaused = false;
        }
    }

    @Override
    protected void onStop() {
        // The map is paused before super.onStop, and only if it is not already paused.
        if (mapView != null && !mapPaused) {
            mapView.onPause();
            mapPaused = true;
        }
        super.onStop();
    }

    /**
     * Chooses a marker colour from the trimmed, lower-cased category. Any comma gives brown, six
     * exact names get their own colours, and anything else gets yellow. For example, " Sekolah
     * Rendah " becomes "sekolah rendah" and gives red. Each bitmap is scaled to 62 by 82 pixels
     * without filtering.
     */
    final Bitmap markerIcon(String  category) {
        // several categories at once get their own colour
        if (category.trim().toLowerCase().contains(",")) {
            return Bitmap.createScaledBitmap(((BitmapDrawable) activity.getResources().getDrawable(R.drawable.markericon_brown)).getBitmap(), 62, 82, false);
        } else {
            switch (category.trim().toLowerCase()) {
                case "prasekolah":
                    return Bitmap.createScaledBitmap(((BitmapDrawable) activity.getResources().getDrawable(R.drawable.markericon_green)).getBitmap(), 62, 82, false);
                case "sekolah rendah":
                    return Bitmap.createScaledBitmap(((BitmapDrawable) activity.getResources().getDrawable(R.drawable.markericon_red)).getBitmap(), 62, 82, false);
                case "sekolah menengah":
                    return Bitmap.createScaledBitmap(((BitmapDrawable) activity.getResources().getDrawable(R.drawable.markericon_blue)).getBitmap(), 62, 82, false);
                case "pra universiti":
                    return Bitmap.createScaledBitmap(((BitmapDrawable) activity.getResources().getDrawable(R.drawable.markericon_orange)).getBitmap(), 62, 82, false);
                case "pendidikan tinggi":
                    return Bitmap.createScaledBitmap(((BitmapDrawable) activity.getResources().getDrawable(R.drawable.markericon_purple)).getBitmap(), 62, 82, false);
                case "institut latihan kemahiran":
                    return Bitmap.createScaledBitmap(((BitmapDrawable) activity.getResources().getDrawable(R.drawable.markericon_grey)).getBitmap(), 62, 82, false);
                default:
                    return Bitmap.createScaledBitmap(((BitmapDrawable) activity.getResources().getDrawable(R.drawable.markericon_yellow)).getBitmap(), 62, 82, false);
            }
        }
    }

    /**
     * Multiplies dp by the screen density and adds 0.5 before truncating, which rounds to the
     * nearest pixel. For example, 39 dp at density 1.5 gives 58.5 + 0.5 = 59.
     */
    public static int dpToPixels(Context paramContext, float paramFloat) {
        return (int) (paramFloat * paramContext.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * One inflated view is shared by every marker. getInfoWindow refills it on each call and
     * registers it with the custom map view for that marker.
     */
    class SchoolInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        /**
         * Inflated once when the adapter is built, using the dialog's layout inflater.
         */
        private View infoView = getLayoutInflater().inflate(R.layout.custom_marker_info_window, null);
        CustomMapView mapHolder;
        public SchoolInfoWindowAdapter(CustomMapView mapView) {
            mapHolder = mapView;
        }

        /**
         * Exposes the enclosing dialog so the touch listeners can reach its activity.
         */
        SchoolDialog dialog() {
            return SchoolDialog.this;
        }

        // the marker's details come as "address###phone###latitude###longitude###"
        @Override
        public View getInfoWindow(Marker paramMarker) {
            ((TextView) infoView.findViewById(R.id.title)).setText(paramMarker.getTitle());
            EditText geoLoc = ((EditText) infoView.findViewById(R.id.loc));
            EditText schoolTel = ((EditText) infoView.findViewById(R.id.tel));
            schoolTel.setMovementMethod(LinkMovementMethod.getInstance());
            EditText schoolAdd = ((EditText) infoView.findViewById(R.id.address_txt));

            // String.split drops trailing empty strings, so the trailing separator still yields
            // four parts. An empty phone gives "addr######lat###long###", which splits into
            // "addr", "", "lat" and "long". A snippet with fewer parts makes the indexes below
            // throw.
            String[] arrOfStr = paramMarker.getSnippet().split("###");
            // The address is parsed as HTML, so entities and simple tags in it are rendered.
            schoolAdd.setText(Html.fromHtml( arrOfStr[0]));
            // All spaces are removed from the phone number, e.g. "03 1234 5678" becomes
            // "0312345678".
            schoolTel.setText(arrOfStr[1].replace(" ", ""));
            geoLoc.setText(activity.getResources().getString(R.string.geo_str) + ": " + arrOfStr[2] + ", " + arrOfStr[3]);
            TextView mapLink = (TextView) infoView.findViewById(R.id.google_maps_txt);
            // A new listener holding this marker's parts replaces the previous one each time the
            // shared view is rendered.
            mapLink.setOnTouchListener(new MapsLinkTouchListener(this, arrOfStr));

            TextView grabLink = (TextView) infoView.findViewById(R.id.grab_txt);
            grabLink.setOnTouchListener(new GrabTouchListener(this));
            mapHolder.setMarkerWithInfoWindow(paramMarker, infoView);
            return infoView;
        }

        @Override
        public View getInfoContents(Marker paramMarker) {
            // The Maps API consults getInfoContents only when getInfoWindow returns null, which
            // never happens here.
            return null;
        }
    }
}
