/*
 * Reacts to a checkbox change in the subscription dropdown: it records the new state in the
 * adapter's checks list, then updates the summary text and either enables submission and clears
 * the error look or, when nothing is left selected, disables submission and shows the error again.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.widget.CompoundButton;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.SubscriptionItem;
import malaysia.gov.my.gosgstag.R;

class SubscriptionCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SubscriptionAdapter owner;

	SubscriptionCheckListener(SubscriptionAdapter owner){
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The position comes from the tag that bindView sets just before attaching this listener.
		int position = (int)buttonView.getTag();
		owner.checks.set(position,isChecked);
		ArrayList<SubscriptionItem> checked = owner.getSelectedItems();
		String txt = "";
		if(checked.size() > 0 ) {
			// Shows the first checked category plus a count of the rest, e.g. with "Health", "Tax"
			// and "Travel" checked the text is "Health (+2 Others)".
			txt = checked.get(0).getCategoryName() + (checked.size()> 1 ? " (+"+(checked.size()-1)+" Others)" : "");
			owner.searchField.setText(txt);
			owner.subscription.setCanSubmit(true);
			owner.searchField.setError(null);
			owner.titleView.setTextColor(owner.subscription.getResources().getColor(R.color.Black));
			owner.container.setBackground(owner.subscription.getResources().getDrawable(R.drawable.roundedview_boarder2));
		}else {
			owner.searchField.setText("");
			owner.subscription.setCanSubmit(false);
			owner.searchField.requestFocus();
			owner.searchField.setError(owner.context.getResources().getString(R.string.cats_error));
			owner.titleView.setTextColor(owner.subscription.getResources().getColor(R.color.SeaRed));
			owner.container.setBackground(owner.subscription.getResources().getDrawable(R.drawable.roundedview_boarder4));
		}
	}
}
