/*
 * Builds an expandable list of digital services: each ListItem becomes a header row, and its
 * header carries an ExpandToggleListener given that row's holder, over a panel of up to eight
 * child rows, one per detail entry, each opening its target through a NavigationClickListener.
 * Rows are rebuilt from scratch on every bind and animated by scroll direction, which is tracked
 * in selectedPosition. showLoginDialog shows a prompt to log in, with its buttons handled by
 * ReloadClickListener and CancelClickListener.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.DetailsItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.ListItem;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

public class ServicesAdapter extends BaseAdapter {
	Context context;
	Activity activity;
	private ArrayList<ListItem> items;
	private LayoutInflater inflater;

	static class ServiceItemHolder {
		TextView titleTxt;
		LinearLayout childLay;
		RelativeLayout headerLay;
		ScrollView scrollLay;
		ImageView iconImg;

		private ServiceItemHolder() {
		}
	}

	private class ChildRowHolder {
		TextView labelTxt;
		LinearLayout childLay;
		View divider;
	}

	public ServicesAdapter(ArrayList<ListItem> item, Context context, Activity activity) {

		this.items = item;
		this.context = context;
		this.activity = activity;

		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ListItem getItem(int location) {
		return items.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Position bound most recently; it starts at -1, so the first row bound always uses the
	 * up-from-bottom animation.
	 */
	private int selectedPosition = -1;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ListItem listItem = getItem(position);

		// convertView is ignored and a fresh row is inflated each time; child rows are appended to
		// child_lay, so binding into a recycled row would stack a second set of children on the
		// first.
		final ServiceItemHolder serviceItemHolder = new ServiceItemHolder();
		LayoutInflater vi = LayoutInflater.from(context);
		convertView = vi.inflate(R.layout.services_item, parent, false);

		serviceItemHolder.headerLay = (RelativeLayout) convertView.findViewById(R.id.header_lay);
		serviceItemHolder.titleTxt = (TextView) convertView.findViewById(R.id.title_txt);
		serviceItemHolder.scrollLay = (ScrollView) convertView.findViewById(R.id.scroll_child_lay);
		serviceItemHolder.childLay = (LinearLayout) convertView.findViewById(R.id.child_lay);
		serviceItemHolder.iconImg = (ImageView) convertView.findViewById(R.id.icon);

		convertView.setTag(serviceItemHolder);

		// Binding a higher position than last time, as when scrolling down, slides the row up from
		// the bottom; a lower or equal position slides it down from the top.
		Animation animation = AnimationUtils.loadAnimation(context,
				(position > selectedPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
		convertView.startAnimation(animation);
		selectedPosition = position;

		serviceItemHolder.titleTxt.setText(listItem.getTitle());

		serviceItemHolder.headerLay.setOnClickListener(new ExpandToggleListener(this,serviceItemHolder));

		// Header colours alternate by position: even rows use SeaGreen3 and odd rows SeaGreen2.
		if ((position % 2) == 0) {
			serviceItemHolder.headerLay.setBackgroundColor(context.getResources().getColor(R.color.SeaGreen3));
		} else {
			serviceItemHolder.headerLay.setBackgroundColor(context.getResources().getColor(R.color.SeaGreen2));
		}

		ArrayList<DetailsItem> details = listItem.getDetails();
		String title, url, androidUrl, iosUrl, id;
		if (details != null) {
			int mod = 0;
			// at most eight child rows are shown per service
			for (DetailsItem detailsItem: details) {
				// mod counts rows actually added, not entries read, so skipped entries do not use
				// up any of the eight slots.
				if (mod > 7) {
					break;
				}
				title = detailsItem.getTitle();
				url = detailsItem.getUrl();
				id = detailsItem.getMobilePersistentId();
				iosUrl = androidUrl = "";

				// The store links stay empty strings when the entry has no appstore URL object.
				if(detailsItem.getAppstoreUrl() != null)
					iosUrl = detailsItem.getAppstoreUrl().getiOS();

				if(detailsItem.getAppstoreUrl() != null)
					androidUrl = detailsItem.getAppstoreUrl().getAndroid();

				// registration entries are skipped unless they belong to MalaysiaBiz
				if(title.toLowerCase().contains("pendaftaran") || title.toLowerCase().contains("registration")){
					if(!title.toLowerCase().contains("malaysiabiz")){
						continue;
					}
				}

				final ChildRowHolder childRowHolder;

				LayoutInflater li = LayoutInflater.from(context);
				View childView = li.inflate(R.layout.list_child11, null);
				childRowHolder = new ChildRowHolder();

				childRowHolder.childLay = (LinearLayout) childView.findViewById(R.id.child_lay);
				childRowHolder.labelTxt = (TextView) childView.findViewById(R.id.lblListItem);
				childRowHolder.divider = childView.findViewById(R.id.divider);
				// Compares the count of rows added so far with the total number of entries, so
				// this first guess can leave a divider on the last row added; the step after the
				// loop corrects that.
				if(mod < details.size()-1){
					childRowHolder.divider.setVisibility(View.VISIBLE);

				}else{
					childRowHolder.divider.setVisibility(View.GONE);

				}
				childRowHolder.labelTxt.setText(detailsItem.getTitle());

				childRowHolder.childLay.setOnClickListener(new NavigationClickListener(this,id,androidUrl,url));

				// The holder is kept as the tag so the step after the loop can reach this row's
				// divider.
				childView.setTag(childRowHolder);
				serviceItemHolder.childLay.addView(childView);
				mod++;

			}
		}

		// The last row actually added never shows a divider, even when later entries were skipped.
		int lastChild = serviceItemHolder.childLay.getChildCount() - 1;
		if (lastChild >= 0) {
			((ChildRowHolder) serviceItemHolder.childLay.getChildAt(lastChild).getTag()).divider.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Builds and shows an alert that asks the user to log in, with login and close buttons.
	 */
	final void showLoginDialog(){
		androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);

		alertDialogBuilder.setMessage(activity.getResources()
				.getString(R.string.login_needed));

		alertDialogBuilder.setPositiveButton(activity.getResources()
				.getString(R.string.login_btn),new ReloadClickListener(this));

		alertDialogBuilder.setNegativeButton(activity.getResources()
						.getString(R.string.close_btn),
				new CancelClickListener(this));
		try {
			Dialog dialog = alertDialogBuilder.create();
			dialog.show();
			// Fonts are changed only after show() because the dialog's text views are looked up
			// from its window at that point; the title is found through the platform's internal
			// alertTitle id, and any failure is swallowed, leaving the default fonts.
			TextView textView = (TextView) dialog.getWindow().findViewById(
					android.R.id.message);
			textView.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(),
					Typeface.NORMAL));
			final int alertTitleId = activity.getResources().getIdentifier(
					"alertTitle", "id", "android");

			final TextView title = (TextView) dialog.getWindow().findViewById(
					alertTitleId);
			title.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(),
					Typeface.NORMAL));
		} catch (Exception ignored) {
		}
	}
}
