/*
 * Lists online agency applications in a RecyclerView, with each row showing a number, a name and
 * an icon that tells documents from links. Binding animates each row in from below when moving to
 * a later position and from above otherwise, using the last bound position as shared state.
 * Tapping a row opens its URL in a browser when the URL looks like a web address. ListItem lets
 * callers build rows on the device, starting with an empty URL.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.AgencyOnlineItem;
import malaysia.gov.my.gosgstag.R;

public class AgencyOnlineAdapter extends RecyclerView.Adapter<AgencyOnlineAdapter.AgencyOnlineViewHolder> {
    private ArrayList<AgencyOnlineItem> items;
    Context context;
    /**
     * Last position bound. It starts at -1, so the first row bound always slides up from the
     * bottom. It is compared on each bind to choose the animation direction.
     */
    private int selectedPosition = -1;

    public AgencyOnlineAdapter(ArrayList<AgencyOnlineItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(AgencyOnlineViewHolder holder, int position) {
        final AgencyOnlineItem item = items.get(position);
        // Example: after binding position 5, binding 6 uses up_from_bottom, while binding 4 uses
        // down_from_top.
        Animation animation = AnimationUtils.loadAnimation(context, (position > selectedPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.childLayout.startAnimation(animation);

        selectedPosition = position;

        holder.numText.setText(item.getNumber() + ". ");
        holder.nameText.setText(item.getAgencyApplicationName());
        // Documents get the download icon and everything else gets the link icon.
        if (item.isDocument()) {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.downloadable));
        } else {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.valid_link));
        }
        holder.childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only URLs containing "www" or "http" are opened; any other text makes the tap do
                // nothing.
                if (item.getAgencyApplicationUrl().contains("www") || item.getAgencyApplicationUrl().contains("http")) {
                    String finalString = item.getAgencyApplicationUrl();
                    if (!finalString.startsWith("https://") && !finalString.startsWith("http://")){
                        finalString = "http://" + finalString;
                    }
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalString));
                    context.startActivity(browserIntent);
                }
            }
        });
    }

    @Override
    public AgencyOnlineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_services_child, parent, false);

        return new AgencyOnlineViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A row built on the device rather than read from the server: an agency name (agency true),
     * or one of its applications with its own URL and document flag. The URL starts empty, so a
     * tap on an agency row opens nothing.
     */
    public static class ListItem extends AgencyOnlineItem {
        /**
         * Set once in the constructor and exposed only through isAgency.
         */
        private final boolean agency;

        public ListItem(String name, boolean agency) {
            this.agency = agency;
            setAgencyApplicationName(name);
            setAgencyApplicationUrl("");
        }

        public boolean isAgency() {
            return agency;
        }

        /**
         * Replaces the empty URL set by the constructor. After this, a tap opens the URL if it
         * passes the web-address check in onBindViewHolder.
         */
        public void setUrl(String url) {
            setAgencyApplicationUrl(url);
        }
    }

    public class AgencyOnlineViewHolder extends RecyclerView.ViewHolder {
        TextView numText;
        TextView nameText;
        RelativeLayout childLayout;
        ImageView icon;

        public AgencyOnlineViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.lblListItem);
            numText = (TextView) view.findViewById(R.id.lblListNum);
            icon = (ImageView) view.findViewById(R.id.icon);
            childLayout = (RelativeLayout) view.findViewById(R.id.child_lay);
        }
    }
}
