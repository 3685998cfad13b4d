/*
 * Shows one row per AgencyAppItem, filling the list_child3 layout's label with the item's agency
 * application name. getView reuses recycled rows through a holder stored in the view's tag. Each
 * bind plays a slide animation, and lastPosition carries the last bound position from one call to
 * the next so the animation's direction can follow the scroll.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.AgencyAppItem;
import malaysia.gov.my.gosgstag.R;

public class AgencyApplicationAdapter extends BaseAdapter {

    private ArrayList<AgencyAppItem> items;
    Context context;
    /**
     * Starts at -1 so the first row bound, position 0, counts as moving forward and slides up from
     * the bottom.
     */
    private int lastPosition = -1;

    public AgencyApplicationAdapter(ArrayList<AgencyAppItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AgencyAppItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final ItemViewHolder holder;
        AgencyAppItem item = getItem(position);
        if (convertView == null) {
            holder = new ItemViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.list_child3, parent, false);
            holder.label = (TextView) v.findViewById(R.id.lblListItem);
            v.setTag(holder);
            convertView = v;
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Example: binding position 5 after lastPosition 4 picks up_from_bottom; binding position
        // 3 next (3 < 5) picks down_from_top, as when scrolling back up.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        convertView.startAnimation(animation);
        lastPosition = position;

        // Set on every bind, because a recycled row still shows the label of the item it held
        // before.
        holder.label.setText(item.getAgencyApplicationName());
        return convertView;
    }

    private static class ItemViewHolder {
        TextView label;
    }
}
