package malaysia.gov.my.gosgstag;

import android.view.View;

class ContactUsMapClickListener implements View.OnClickListener {
    final ContactUsActivity activity;

    ContactUsMapClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any exception, including one from a null googleMap, is swallowed and the click does
        // nothing.
        try {
            activity.googleMap.a(com.google.android.gms.maps.b_2.a(activity.location1));
        } catch (Exception ex) {}
    }
}
