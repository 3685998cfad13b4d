package malaysia.gov.my.gosgstag.forms;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FacebookClickListener implements View.OnClickListener {
    final FooterCallback owner;
    FacebookClickListener(FooterCallback owner) { this.owner = owner; }
    @Override
    public void onClick(View view) {
        // getUrlsByIcon never returns an empty list, so get(0) always has a value.
        String url = owner.owner.getUrlsByIcon("facebook").get(0);
        if (!url.startsWith("https://") && !url.startsWith("http://")){
            url = "http://" + url;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        view.getContext().startActivity(browserIntent);
    }
}
