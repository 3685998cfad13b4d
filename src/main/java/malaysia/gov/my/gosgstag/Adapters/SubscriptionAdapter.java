/*
 * Backs a multi-select category dropdown for the Subscription screen: each SubscriptionItem gets a
 * checkbox row, and the checked state is kept in the parallel checks list, indexed by position,
 * not in the items. SubscriptionCheckListener updates checks and the summary field whenever a box
 * changes, and getSelectedItems reads them back in list order. The last item of the list is not
 * displayed. Whenever a dropdown row is drawn with nothing selected, submission is disabled and
 * the search field, title and container switch to their error look.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.SubscriptionItem;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.Subscription;

public class SubscriptionAdapter extends ArrayAdapter<SubscriptionItem> {
	private ArrayList<SubscriptionItem> items;
	EditText searchField;
	Context context;
	TextView titleView;
	RelativeLayout container;
	Subscription subscription;
	/**
	 * One flag per item, all false at construction; the list is sized from the items at that
	 * moment and is not resized later.
	 */
	ArrayList<Boolean> checks;

	public SubscriptionAdapter(Context context, Subscription subscription, int resource,ArrayList<SubscriptionItem> items,EditText searchField,TextView titleView,RelativeLayout container) {
		super(context, resource,items);
		this.context = context;
		this.items = items;
		this.searchField = searchField;
		this.titleView = titleView;
		this.container = container;
		this.subscription = subscription;
		this.checks = new ArrayList<Boolean>();
		for(int i=0;i<items.size();i++){
			checks.add(false);
		}
	}

	/**
	 * For a list of 5 items only 4 rows are reported.
	 */
	@Override
	public int getCount() {
		// the last item is kept hidden
		return items.size()-1;

	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		if(getSelectedItems().size() == 0 ){
			subscription.setCanSubmit(false);

			searchField.requestFocus();
			searchField.setError(context.getResources().getString(R.string.cats_error));
			titleView.setTextColor(subscription.getResources().getColor(R.color.SeaRed));
			container.setBackground(subscription.getResources().getDrawable(R.drawable.roundedview_boarder4));
		}

		return bindView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		return bindView(position, convertView, parent);
	}

	public ArrayList<SubscriptionItem> getSelectedItems(){
		ArrayList<SubscriptionItem> temp = new ArrayList<SubscriptionItem>();
		for(int i=0;i<checks.size();i++){
			if(checks.get(i)){
				temp.add(items.get(i));
			}
		}
		return temp;
	}

	public View bindView(final int position,View v, ViewGroup parent){
		final SubscriptionItem item = items.get(position);
		final SubscriptionHolder subscriptionHolder;
		if(v == null) {
			LayoutInflater vi = LayoutInflater.from(context);
			v = vi.inflate(R.layout.subscription_item, null);
			subscriptionHolder = new SubscriptionHolder();
			subscriptionHolder.textView = (TextView) v.findViewById(R.id.text);
			subscriptionHolder.checkBox = (CheckBox)v.findViewById(R.id.checkbox);
			v.setTag(subscriptionHolder);
		}else{
			subscriptionHolder = (SubscriptionHolder)v.getTag();
		}
		// The last item is also hidden here if it is ever bound.
		if(position == items.size()-1){
			subscriptionHolder.textView.setVisibility(View.GONE);
			subscriptionHolder.checkBox.setVisibility(View.GONE);
		}else{
			subscriptionHolder.textView.setVisibility(View.VISIBLE);
			subscriptionHolder.checkBox.setVisibility(View.VISIBLE);
		}
		subscriptionHolder.textView.setText(item.getCategoryName());
		// The listener is removed before the saved state is restored, so setting the checkbox on a
		// recycled row does not fire a listener and write this state into checks.
		subscriptionHolder.checkBox.setOnCheckedChangeListener(null);
		subscriptionHolder.checkBox.setChecked(checks.get(position));
		// The listener reads the row's position from this tag.
		subscriptionHolder.checkBox.setTag(position);

		subscriptionHolder.checkBox.setOnCheckedChangeListener(new SubscriptionCheckListener(this));

		return v;
	}

	private static class SubscriptionHolder{
		private TextView textView;
		private CheckBox checkBox;
	}
}
