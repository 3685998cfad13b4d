/*
 * Opens the tapped agency application's URL in whatever app handles ACTION_VIEW, taking the item
 * from the dialog's adapter by row position.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class AgencyItemClickListener implements AdapterView.OnItemClickListener {
    final AgencyAppDialog dialog;

    AgencyItemClickListener(AgencyAppDialog diag){
        dialog = diag;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        String url = dialog.adapter.getItem(position).getAgencyApplicationUrl();
        String urlToHit = url;
        if( !url.startsWith("https://") && !url.startsWith("http://") ) {
            urlToHit = "http://" + url;
        }

        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlToHit)));
    }
}
