/*
 * Handles the user profile reply by opening ProfileActivity with the returned user. On failure it
 * shows the HTTP code or, for a transport error, a toast and the session expired dialog.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ProfileResponse;
import malaysia.gov.my.gosgstag.ProfileActivity;
import malaysia.gov.my.gosgstag.R;

class UserProfileCallback implements retrofit2.Callback<ProfileResponse> {

    final ProfileManager profileFragment;

    UserProfileCallback(ProfileManager profileFragment){
        this.profileFragment = profileFragment;
    }

    @Override
    public void onResponse(retrofit2.Call<ProfileResponse> call, retrofit2.Response<ProfileResponse> response) {
        if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")){
            Intent userProfile = new Intent(profileFragment.context, ProfileActivity.class);
            // The user object is serialized to JSON with Gson and passed as a string extra under
            // the key "MYUSER".
            userProfile.putExtra("MYUSER", (new Gson()).toJson(response.body().getUser()));
            // The activity is started from the ProfileManager context.
            profileFragment.context.startActivity(userProfile);
        }else{
            try {
                // A non-2xx reply or a non-"SUCCESS" status gives only a toast with the HTTP code,
                // for example "Error code: 401".
                Toast.makeText(profileFragment.context, "Error code: " + response.code() , Toast.LENGTH_LONG).show();
            }catch(Exception r){
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ProfileResponse> call, Throwable t) {
        try {
            // A failed call shows the error_login message and then the ProfileManager's session
            // expired dialog.
            Toast.makeText(profileFragment.context, profileFragment.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            profileFragment.showSessionExpiredDialog();
        }catch(Exception e){
        }
    }
}
