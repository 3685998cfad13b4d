/*
 * On a rooted device, shows a modal alert saying the app cannot be used, then restyles its message
 * and title in the app typeface. Back presses and outside taps are both disabled, so the dialog
 * closes only through its OK button, handled by UnsupportedDeviceButtonListener. Any exception is
 * swallowed, including a view that is not found, and the dialog keeps its default fonts.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.text.Html;
import android.widget.TextView;

class UnsupportedDeviceDialogTask implements Runnable {
    final MainActivity.UiRefreshTask owner;
    UnsupportedDeviceDialogTask(MainActivity.UiRefreshTask owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        try{
            GlobalClass gc =((GlobalClass)owner.activity.getApplicationContext());
            boolean rooted = GlobalClass.isDeviceRooted();

            if (rooted){
                AlertDialog ad = new AlertDialog.Builder(owner.activity).create();
                ad.setTitle(Html.fromHtml("<font color='#FF7F27'>Alert</font>"));
                ad.setCancelable(false);
                ad.setCanceledOnTouchOutside(false);
                ad.setMessage("Application cannot be used on this device.");
                ad.setButton(ad.BUTTON_NEUTRAL, "OK",new UnsupportedDeviceButtonListener(this));
                // The message and title views are looked up only after show(), once the dialog
                // content exists.
                ad.show();


                //change the font of the message
                TextView messageText = (TextView)ad.getWindow().findViewById(android.R.id.message);
                messageText.setTypeface(Typeface.create(((GlobalClass)owner.activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                //the title view is looked up by its framework id
                int titleDividerId = owner.activity.getResources().getIdentifier("alertTitle", "id", "android");
                // If the title id lookup finds no view, the call below throws and the catch ends
                // the restyling.
                TextView titleText =  (TextView)ad.getWindow().findViewById(titleDividerId);
                titleText.setTypeface(Typeface.create(((GlobalClass)owner.activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));

            }
        }catch (Exception ex){}
    }
}
