package malaysia.gov.my.gosgstag.forms;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * Opens the portal address shown in the tapped field in the browser.
 */
class PortalLinkClickListener implements View.OnClickListener {
    final ContactUsFragment owner;
    PortalLinkClickListener(ContactUsFragment owner) { this.owner = owner; }
    @Override
    public void onClick(View view) {
        // The field shows the bare host, so the scheme is added the same way as for the social
        // links.
        String url = ((TextView) view).getText().toString();
        if (!url.startsWith("https://") && !url.startsWith("http://")){
            url = "http://" + url;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        view.getContext().startActivity(browserIntent);
    }
}
