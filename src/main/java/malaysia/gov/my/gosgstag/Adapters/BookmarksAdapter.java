/*
 * Lists saved bookmarks through a BaseAdapter and lets the user open them or select several.
 * getView binds each BookmarkItem to a recycled row holder and attaches click listeners that
 * receive this adapter and the item. setSelectionMode shows or hides the per-row radio buttons,
 * and getCheckedItems and clearSelection read or reset the checked flag stored on each item.
 * openItem either starts ScrollingContentActivity straight from stored bookmark data when offline,
 * or requests the item from the API by its type and passes the response to a callback.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.ScrollingContentActivity;
import retrofit2.Call;

public class BookmarksAdapter extends BaseAdapter {

	Context context;
	/**
	 * List supplied by the caller; the adapter reads it and flips each item's checked flag but
	 * never adds or removes entries.
	 */
	private ArrayList<BookmarkItem> items;
	private boolean selectionMode = false;
	/**
	 * Affects only how openItem loads content; changing it does not redraw rows.
	 */
	private boolean offline = false;

	static class BookmarkHolder{
		RelativeLayout itemLay;
		RadioButton radioBtn;
		TextView titleTxt,descTxt;

		private BookmarkHolder(){
		}
	}
	public BookmarksAdapter(ArrayList<BookmarkItem> items,Context context) {
		this.context = context;
		this.items = items;
	}
	public void setSelectionMode(boolean enabled){
		selectionMode = enabled;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final BookmarkHolder bh;
		BookmarkItem bookmarkItem = getItem(position);
		View view = convertView;
		// A row is inflated only when there is no view to recycle; otherwise the holder kept in
		// its tag is reused, which is why listeners and check state are set again on every bind.
		if(convertView == null){
			bh = new BookmarkHolder();
			LayoutInflater vi = LayoutInflater.from(context);
			view = vi.inflate(R.layout.bookmark_row_item, parent,false);
			bh.itemLay = (RelativeLayout)view.findViewById(R.id.bookmark_item);
			bh.radioBtn = (RadioButton)view.findViewById(R.id.radio_ch);
			bh.titleTxt = (TextView)view.findViewById(R.id.item_title);
			bh.descTxt = (TextView)view.findViewById(R.id.item_desc);
			view.setTag(bh);
		} else {
			bh = (BookmarkHolder) convertView.getTag();
		}
		bh.radioBtn.setOnClickListener(new BookmarkCheckListener(this,bookmarkItem,bh));
		if(bookmarkItem.isChecked)
			bh.radioBtn.setChecked(true);
		else
			bh.radioBtn.setChecked(false);
		// Titles of 30 or more characters are cut to their first 29 plus "...", so a 40-character
		// title shows 29 characters and the ellipsis; the text is parsed as HTML, so markup inside
		// it is rendered, not shown.
		bh.titleTxt.setText(Html.fromHtml("<html>"+(bookmarkItem.getTitle().length() < 30?bookmarkItem.getTitle(): bookmarkItem.getTitle().substring(0,29)+"...")+"</html>"));
		// Descriptions follow the same rule with a limit of 65, keeping the first 64 characters.
		bh.descTxt.setText(Html.fromHtml("<html>"+(bookmarkItem.getDesc().length() < 65?bookmarkItem.getDesc(): bookmarkItem.getDesc().substring(0,64)+"...")+"</html>"));
		bh.itemLay.setOnClickListener(new BookmarkClickListener(this,bookmarkItem));
		// The slide-in animation runs on every bind while selection mode is on, not only when the
		// mode is switched on.
		if(selectionMode){
			bh.radioBtn.setVisibility(View.VISIBLE);
			Animation slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.expand_slide_form_left);
			bh.radioBtn.startAnimation(slideInAnimation);
		} else {
			bh.radioBtn.setVisibility(View.GONE);
		}
		return view;
	}
	public ArrayList<BookmarkItem> getCheckedItems(){
		ArrayList<BookmarkItem> temp = new ArrayList<BookmarkItem>();
		for(BookmarkItem bookmarkItem: items){
			if(bookmarkItem.isChecked())
				temp.add(bookmarkItem);
		}
		return temp;
	}
	@Override
	public BookmarkItem getItem(int location) {
		return items.get(location);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	public void clearSelection(){
		for(BookmarkItem bookmarkItem: items){
			bookmarkItem.setChecked(false);
		}
		notifyDataSetChanged();
	}
	public void setOffline(boolean enabled){
		offline = enabled;
	}

	final void openItem(final String type,String code,final String title,final String desc,final String imgUrl){
		// Offline, the bookmark's own values are sent as extras, with desc under MYDESC, imgUrl
		// under MYCONT and an empty MYINFO.
		if(offline){
			Intent intent = new Intent(context, ScrollingContentActivity.class);
			intent.putExtra("MYINFO","");
			intent.putExtra("MYTYPE",type);
			intent.putExtra("MYCODE",code);
			intent.putExtra("MYTITLE",title);
			intent.putExtra("MYDESC", desc);
			intent.putExtra("MYCONT", imgUrl);
			intent.putExtra("OFFLINE", offline);
			context.startActivity(intent);
		}else{
			Call <ServiceResponse> showCall;
			// Type CONT loads content, CAT loads a service category, and any other type falls
			// through to a subcategory request, all in the app's current language; the call runs
			// asynchronously and its result goes to BookmarkCategoryCallback.
			if(type.equals("CONT")){
				showCall = GlobalClass.apiService.getContent(code,((GlobalClass) context.getApplicationContext()).getLanguage());
			}else if(type.equals("CAT")){
				showCall = GlobalClass.apiService.getServiceCategory(code,((GlobalClass) context.getApplicationContext()).getLanguage());
			}else{
				showCall = GlobalClass.apiService.getSubcategory(code,((GlobalClass) context.getApplicationContext()).getLanguage());
			}
			showCall.enqueue(new BookmarkCategoryCallback(this,type));

		}
	}

	public static class BookmarkItem implements Serializable{
		private String type;
		private String title;
		private String desc;
		private String content;
		/**
		 * Read and written through getLink and setLink; the constructor does not set it, so it is
		 * null until setLink is called.
		 */
		private String code;
		boolean isChecked = false;

		public BookmarkItem(String title, String desc, String content, String type) {
			this.title = title;
			this.desc = desc;
			this.content = content;
			this.type = type;
		}

		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public String getDesc() {
			return desc;
		}
		public void setDesc(String desc) {
			this.desc = desc;
		}

		public String getLink() {
			return code;
		}

		public void setLink(String link) {
			this.code = link;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		public boolean isChecked() {
			return isChecked;
		}
		public void setChecked(boolean isChecked) {
			this.isChecked = isChecked;
		}
	}
}
