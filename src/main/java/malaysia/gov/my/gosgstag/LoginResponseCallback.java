/*
 * Acts on the server check of a stored session cookie. A successful response whose body length is
 * exactly 2 counts as a valid session: the activity returns RESULT_OK with the cookie in a cookie
 * extra, destroys its WebView and finishes. Any other response or a failure reveals the WebView
 * instead, unless the activity is marked destroyed.
 */
package malaysia.gov.my.gosgstag;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import okhttp3.ResponseBody;

class LoginResponseCallback implements retrofit2.Callback<ResponseBody>
{
    final LoginActivity activity;
    final String cookie;

    LoginResponseCallback(LoginActivity loginActivity, String cookie)
    {
        this.activity = loginActivity;
        this.cookie = cookie;
    }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

        // contentLength is the length the response reports, so a body of any other size, even a
        // successful one, leaves the login page showing.
        if (response.isSuccessful() && (response.body().contentLength() == 2))
        {
            activity.setResult(Activity.RESULT_OK, (new Intent()).putExtra("cookie", cookie));
            activity.webView.destroy();
            activity.finish();
        }
        else if (!activity.destroyed)
        {
            activity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t)
    {
        if (!activity.destroyed)
        {
            activity.webView.setVisibility(View.VISIBLE);

        }
    }
}
