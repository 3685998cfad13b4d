/*
 * Shows events as list rows with a title and a day or day range, with three invisible rows added
 * after the real events. getView reuses row views through ActivityViewHolder, hides rows whose
 * event name is "EMPTY", and fills in the others. Each visible row also gets a slide animation
 * whose direction depends on whether it lies after the row animated before it.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import malaysia.gov.my.gosgstag.APIDataResponse.models.Event;
import malaysia.gov.my.gosgstag.R;

public class ActivityAdapter extends BaseAdapter {

    Context context;
    private ArrayList<Event> events;
    /**
     * Position of the last row that was animated; starting at -1 makes the first visible row slide
     * up from the bottom.
     */
    private int selectedPosition = -1;

    public ActivityAdapter(ArrayList<Event> list, Context context) {
        // The caller's list is kept without copying, so the padding rows below are added to that
        // list too; a second adapter built on the same list adds three more.
        events = list;
        this.context = context;

        // pad the list with empty rows
        events.add(new Event("", "", "EMPTY"));
        events.add(new Event("", "", "EMPTY"));
        events.add(new Event("", "", "EMPTY"));
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Event item = getItem(position);
        ActivityViewHolder holder;
        if (convertView == null) {
            holder = new ActivityViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.activities_row_item, parent, false);
            holder.titleText = convertView.findViewById(R.id.act_title);
            holder.dayText = convertView.findViewById(R.id.day_txt);
            holder.itemLayout = convertView.findViewById(R.id.item_lay);
            convertView.setTag(holder);
        } else {
            holder = (ActivityViewHolder) convertView.getTag();
        }

        // Padding rows are found by the name "EMPTY" and made INVISIBLE rather than GONE, so they
        // still take up row height; any event really named "EMPTY" is hidden the same way.
        if(item.getEventName().equals("EMPTY"))
            holder.itemLayout.setVisibility(View.INVISIBLE);
        else {
            holder.itemLayout.setVisibility(View.VISIBLE);

            // Moving forward, e.g. from row 4 to row 5, picks up_from_bottom; going back from 5 to
            // 3 picks down_from_top.
            Animation animation = AnimationUtils.loadAnimation(context,
                    (position > selectedPosition) ? R.anim.up_from_bottom
                            : R.anim.down_from_top);
            convertView.startAnimation(animation);
            selectedPosition = position;

            holder.titleText.setText(item.getEventName());
            Calendar startDt = item.getStartDate();
            Calendar endDt = item.getEndDate();
            // Only day-of-month numbers are compared and shown: start day 3 and end day 5 give
            // "3-5", and the same day gives "3".
            if(startDt.get(Calendar.DAY_OF_MONTH) != endDt.get(Calendar.DAY_OF_MONTH))
                holder.dayText.setText(startDt.get(Calendar.DAY_OF_MONTH) + "-" + endDt.get(Calendar.DAY_OF_MONTH));
            else
                holder.dayText.setText(startDt.get(Calendar.DAY_OF_MONTH) + "");
        }
        return convertView;
    }

    @Override
    public Event getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class ActivityViewHolder {
        TextView titleText;
        TextView dayText;
        LinearLayout itemLayout;
    }
}
