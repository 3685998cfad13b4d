/*
 * Backs an auto-complete dropdown of strings and grays out every entry that is not in the caller's
 * selected list. On its first run the filter saves a copy of the full list. Each query then
 * publishes a case-insensitive substring match over that copy, and the result replaces the list
 * the adapter counts and draws.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.R;

public class AutoCompleteAdapter extends ArrayAdapter<String> {

    ArrayList<String> items;
    /**
     * Strings in this list are drawn black and all others gray; it starts empty, so every row is
     * gray until setSelectedItems is called.
     */
    ArrayList<String> selectedItems = new ArrayList<String>();
    Context context;
    /**
     * Full list captured on the first filter run, before items has been replaced; every later
     * query searches this copy, not the currently narrowed list.
     */
    private ArrayList<String> originalItems;
    private StringFilter filter = new StringFilter();

    public AutoCompleteAdapter(ArrayList<String> items, Context context) {
        super(context, R.layout.my_autocomplete_item, items);

        this.context = context;
        this.items = items;
    }

    /**
     * Count and item lookups read the items field, not the superclass storage, so they follow
     * whatever list the filter last published.
     */
    public int getCount() {
        return items.size();
    }

    public String getItem(int position) {
        return  items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public void setSelectedItems(ArrayList<String> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final String item = getItem(position);
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_autocomplete_item, parent, false);
        }

        TextView tvContent = view.findViewById(R.id.text1);
        tvContent.setText(item);
        // Membership uses equals through contains, so equal strings anywhere in the list get the
        // same color.
        if (selectedItems.contains(item))
            tvContent.setTextColor(context.getResources().getColor(R.color.Black));
        else
            tvContent.setTextColor(context.getResources().getColor(R.color.Gray));

        return view;
    }

    public class StringFilter extends Filter {

        private Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence chars) {
            FilterResults results = new FilterResults();
            // The copy must be taken before the first publish replaces items; without it a second
            // query would only search the results of the first.
            if (originalItems == null) {
                synchronized (lock) {
                    originalItems = new ArrayList<String>(items);
                }
            }

            // A null or empty query restores the whole captured list.
            if (chars == null || chars.length() == 0) {
                synchronized (lock) {
                    results.values = originalItems;
                    results.count = originalItems.size();
                }
            } else {
                // Both sides are lowercased and the match may fall anywhere in the string, so the
                // query "LA" keeps "Kuala".
                String prefixString = chars.toString().toLowerCase();
                final ArrayList<String> values;
                values = originalItems;
                final int count = values.size();
                final ArrayList<String> newValues = new ArrayList<String>();
                for (int i = 0; i < count; i++) {
                    final String value = values.get(i);
                    final String valueText = value.toLowerCase();
                    if (valueText.contains(prefixString)) {
                        newValues.add(value);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence chars, FilterResults results) {
            if(results.values != null) {
                items = (ArrayList<String>) results.values;
            } else {
                items = null;
            }
            // A non-empty result redraws the list, while zero matches marks the data invalidated
            // instead.
            if(results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

}
