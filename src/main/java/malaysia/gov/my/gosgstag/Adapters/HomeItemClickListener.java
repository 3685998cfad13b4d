/*
 * Turns a home tile's list position into an action, so the order of items given to HomeAdapter
 * decides what each tile does. Positions 0, 1, 4 and 5 switch tabs and need owner.activity to be a
 * MainActivity. Positions 2, 3 and 6 start activities, position 7 loads service category "5"
 * through the adapter, and any other position does nothing.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import malaysia.gov.my.gosgstag.AgencyDirectory;
import malaysia.gov.my.gosgstag.CalendarActivity;
import malaysia.gov.my.gosgstag.GalleryActivityNew;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.MainActivity;

class HomeItemClickListener implements View.OnClickListener {

    final HomeAdapter owner;
    final int position;

    HomeItemClickListener(HomeAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch(position) {
            case 0:
                ((MainActivity)owner.activity).selectTab("tab_life_events");
                break;
            case 1:
                ((MainActivity)owner.activity).selectTab("tab_digital_services");
                break;
            case 2:
                Intent agencyDirect = new Intent(owner.activity, AgencyDirectory.class);
                owner.activity.startActivity(agencyDirect);
                break;
            case 3:
                Intent calendarIntent = new Intent(owner.activity, CalendarActivity.class);
                owner.activity.startActivity(calendarIntent);
                break;
            case 4:
                // The tab switches only when the app's footer menu items are loaded; otherwise the
                // tap does nothing.
                if(((GlobalClass)owner.activity.getApplicationContext()).footerMenuItems != null)
                    ((MainActivity)owner.activity).selectTab("tab_myinitiative");
                break;
            case 5:
                // Needs the app's main menu items to be non-null, just as position 4 needs the
                // footer items.
                if(((GlobalClass)owner.activity.getApplicationContext()).mainMenuItems != null)
                    ((MainActivity)owner.activity).selectTab("tab_myinfo");
                break;
            case 6:
                // commit writes the VideoIsShowing flag synchronously, so it is already false when
                // the gallery activity starts.
                owner.activity.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).edit().putBoolean("VideoIsShowing", false).commit();
                Intent galleryIntent = new Intent(owner.activity, GalleryActivityNew.class);
                owner.activity.startActivity(galleryIntent);
                break;
            case 7:
                // The reply is handled by ContentCallback, which opens the content screen or shows
                // an error toast.
                owner.loadItems("CAT", "5");
                break;
        }
    }
}
