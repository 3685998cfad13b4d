package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Manual button of the summons screen: opens the service manual document at url in an external
 * viewer.
 */
class SummonImageClickListener implements View.OnClickListener
{
    final TrafficSummons summons;
    final String url;


    SummonImageClickListener(TrafficSummons summons2, String url2)
    {
        summons = summons2;
        url = url2;
    }

    @Override
    public void onClick(View v)
    {
        Intent manualDoc = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        summons.startActivity(manualDoc);
    }
}
