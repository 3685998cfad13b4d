/*
 * Supplies a simple map info window that shows a marker's title and HTML snippet, using one layout
 * inflated once and refilled per marker. Only the part of the title before the first "###" is
 * shown.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import malaysia.gov.my.gosgstag.R;

public class SnippetInfoAdapter implements GoogleMap.InfoWindowAdapter {

    private final View contentView;

    public SnippetInfoAdapter(Activity activity) {
        contentView = activity.getLayoutInflater().inflate(R.layout.custom_info_contents, null);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        TextView tvTitle = ((TextView) contentView.findViewById(R.id.title));
        final String[] arrTxt = marker.getTitle().split("###");
        // Any case of "null" in that part swaps in a fixed label, so a title of "NULL###x" shows
        // "No Street Name".
        tvTitle.setText(arrTxt[0].toLowerCase().contains("null") ? "No Street Name" : arrTxt[0]);
        tvTitle.setTextColor(Color.BLACK);
        TextView tvSnippet = ((TextView) contentView.findViewById(R.id.snippet));
        // The snippet is rendered as HTML, so tags in it format the text instead of appearing
        // literally.
        tvSnippet.setText(Html.fromHtml(marker.getSnippet()));
        return contentView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
