/*
 * Routes a tap on a service entry to an installed app, to a screen inside this app, or to a web
 * address. A package name longer than ten characters selects the app-launch path. Otherwise the
 * category string is matched by substring against keywords and URL prefixes, in a fixed order.
 * Several targets need a non-empty session cookie from the application object and show the
 * adapter's login dialog when it is empty. The first match wins, and a category that matches
 * nothing leaves the tap with no effect.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import malaysia.gov.my.gosgstag.AgencyOnlineSearch;
import malaysia.gov.my.gosgstag.ExamResultActivity;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.LoginActivity;
import malaysia.gov.my.gosgstag.PoliceReport;
import malaysia.gov.my.gosgstag.SchoolSearch;
import malaysia.gov.my.gosgstag.TrafficSummons;
import malaysia.gov.my.gosgstag.TraficInfo;

class NavigationClickListener implements View.OnClickListener {
    final ServicesAdapter adapter;
    final String packageName;
    final String category;
    final String url;

    NavigationClickListener(ServicesAdapter adapter, String packageName, String url, String category) {
        this.adapter = adapter;
        this.packageName = packageName;
        this.url = url;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        // A package name of ten characters or fewer, including an empty one, counts as absent, and
        // the category decides the target instead.
        if (this.packageName != null && this.packageName.length() > 10) {
            // Launch the installed app, or fall back to its URL
            Intent launchIntent = this.adapter.activity.getPackageManager().getLaunchIntentForPackage(this.packageName);
            if (launchIntent != null) {
                this.adapter.activity.startActivity(launchIntent);
            } else {
                // If nothing can handle the URL, the exception from startActivity is ignored and
                // the tap does nothing.
                try {
                    this.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
                } catch (Exception e) {
                    ;
                }
            }

        } else {
            // Matching uses contains, so order matters: a category that holds several keywords
            // goes to the first one tested in this chain.
            if (this.category.contains("education")) {
                Intent intent = new Intent(this.adapter.context, SchoolSearch.class);
                this.adapter.context.startActivity(intent);
            } else if (this.category.contains("onlineservice")) {
                Intent intent = new Intent(this.adapter.context, AgencyOnlineSearch.class);
                this.adapter.context.startActivity(intent);
            } else if (this.category.contains("trafficinfo")) {
                Intent intent = new Intent(this.adapter.context, TraficInfo.class);
                this.adapter.context.startActivity(intent);
            } else {
                // For each branch below, an empty session cookie string means the user is not
                // logged in, and the login dialog is shown instead of the screen.
                boolean noSession;
                if (this.category.contains("examresult")) {
                    noSession = ((GlobalClass) adapter.context.getApplicationContext()).getSessionCookie().equals("");
                    if (!noSession) {
                        Intent intent = new Intent(adapter.context, ExamResultActivity.class);
                        adapter.context.startActivity(intent);
                    } else {
                        adapter.showLoginDialog();
                    }
                } else if (this.category.contains("summon-traffic")) {
                    if (!((GlobalClass) adapter.context.getApplicationContext()).getSessionCookie().equals("")) {
                        Intent intent = new Intent(adapter.context, TrafficSummons.class);
                        adapter.context.startActivity(intent);
                    } else {
                        adapter.showLoginDialog();
                    }
                } else if (this.category.contains("police-report")) {
                    if (!((GlobalClass) adapter.context.getApplicationContext()).getSessionCookie().equals("")) {
                        Intent intent = new Intent(adapter.context, PoliceReport.class);
                        adapter.context.startActivity(intent);
                    } else {
                        adapter.showLoginDialog();
                    }
                } else if (this.category.contains("https://203.0.113.10/")) {
                    if (!((GlobalClass) adapter.context.getApplicationContext()).getSessionCookie().equals("")) {
                        Intent intent = new Intent(adapter.context, LoginActivity.class);
                        intent.putExtra("URL", this.category);
                        intent.putExtra("INJECT", true);
                        adapter.context.startActivity(intent);
                    } else {
                        adapter.showLoginDialog();
                    }
                } else if (this.category.contains("https://") || this.category.contains("http://")) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.category));
                    this.adapter.context.startActivity(intent);
                }
            }

        }
    }
}
