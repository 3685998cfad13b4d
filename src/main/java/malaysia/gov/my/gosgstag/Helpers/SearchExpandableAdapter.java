/*
 * Backs a two-level expandable checklist: each header string keys a list of ChildItem objects
 * holding a title, an optional count and a checked flag. Child rows bind a checkbox to their item
 * through CheckBoxClickListener, so clicks write into the item and getCheckedChildren later
 * gathers the checked titles of one group. Header rows are styled from both the list's expanded
 * flag and a separate per-group state kept in groupExpandedStates. That state changes only through
 * setGroupExpanded, which also refreshes the list. Group and child positions index straight into
 * the header list and the matching child list.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

public class SearchExpandableAdapter extends BaseExpandableListAdapter {
    private Context _context;
    private Activity _activity;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child items
    private HashMap<String, List<ChildItem>> _listDataChild;
    /**
     * Decoded once in the constructor; nothing shown here draws it.
     */
    private Bitmap arrowIcon;
    /**
     * One entry per header, 1 for expanded and 0 for collapsed, sized to the header list at
     * construction; headers added later have no entry, and get or set on them throws.
     */
    private ArrayList<Integer> groupExpandedStates;

    public SearchExpandableAdapter(Activity activity, Context context, List<String> listDataHeader,
                                   HashMap<String, List<ChildItem>> listChildData) {
        this._context = context;
        this._activity= activity;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        arrowIcon = BitmapFactory.decodeResource(this._context.getResources(), R.mipmap.baseline_keyboard_arrow_right_black_48);
        groupExpandedStates = new ArrayList<Integer>();
        for (int i=0;i<_listDataHeader.size();i++) {
            groupExpandedStates.add(0);
        }
    }

    /**
     * Returns titles in child order; an empty group or one with nothing checked gives an empty
     * list, never null.
     */
    public ArrayList<String> getCheckedChildren(int groupPosition) {
        ArrayList<String> result = new ArrayList<String>();
        for (int i=0;i<this.getChildrenCount(groupPosition);i++) {
            ChildItem childItem = this.getChild(groupPosition, i);
            if (childItem.isChecked()) {
                result.add(childItem.getTitle());
            }

        }
        return result;
    }

    @Override
    public ChildItem getChild(int groupPosition, int childPosition) {
        // A header with no entry in the child map makes get return null, so this throws
        // NullPointerException, as getChildrenCount does.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are only the child position, so the same id repeats across groups, which fits
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final ChildItem childItem = getChild(groupPosition, childPosition);


        // Reused rows keep their old content, so every field below is set again on each bind.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.search_list_child, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.title_txt);

        txtListChild.setText(childItem.getTitle());

        TextView numTxt = (TextView) convertView
                .findViewById(R.id.num_txt);

        // An empty count string hides the count text; otherwise "12" is shown as "(12)". A null
        // count throws here.
        if (!childItem.getCount().equals("")) {
            numTxt.setText("(" + childItem.getCount() + ")");
            numTxt.setVisibility(View.VISIBLE);
        } else {
            numTxt.setVisibility(View.GONE);
        }

        CheckBox chkItem = convertView.findViewById(R.id.chk);

        chkItem.setChecked(childItem.isChecked());

        // A new listener is made on each bind, so a reused checkbox always toggles the item it
        // currently shows.
        chkItem.setOnClickListener(new CheckBoxClickListener(this, childItem));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_header, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);

        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
        // Green bold styling and the turned arrow need all three: the list reports the group
        // expanded, it has at least one child, and setGroupExpanded last marked it 1.
        if (isExpanded && this.getChildrenCount(groupPosition)>0 && groupExpandedStates.get(groupPosition)==1) {
            lblListHeader.setTextColor(_context.getResources().getColor(R.color.SeaGreen));
            Typeface tf = ((GlobalClass)_context.getApplicationContext()).getTypeface();
            lblListHeader.setTypeface(Typeface.create(tf, Typeface.BOLD));

            icon.setRotation(90f);

        } else {

            lblListHeader.setTextColor(_context.getResources().getColor(R.color.Black));
            Typeface tf = ((GlobalClass)_context.getApplicationContext()).getTypeface();
            lblListHeader.setTypeface(Typeface.create(tf, Typeface.NORMAL));

            // The arrow is reset only when the stored state is 0; with state 1 but other checks
            // failing, the rotation the reused view already had is left as is.
            if (groupExpandedStates.get(groupPosition)==0)
                icon.setRotation(0f);

        }

        lblListHeader.setText(headerTitle);


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Only the stored state changes; the list is not expanded or collapsed here, and
     * notifyDataSetChanged rebinds the rows so headers restyle.
     */
    public void setGroupExpanded(int group, boolean expanded) {
        if (expanded)
            groupExpandedStates.set(group, 1);
        else
            groupExpandedStates.set(group, 0);

        notifyDataSetChanged();
    }

    /**
     * Items start unchecked; the checked flag lives on the item so it survives row reuse while
     * scrolling.
     */
    public static class ChildItem {
        private String title;
        /**
         * Kept as a string, with "" meaning no count to show.
         */
        private String count;
        private boolean checked = false;

        public ChildItem(String title, String count) {
            this.title = title;
            this.count = count;
        }

        public String getTitle() {
            return this.title;
        }

        public String getCount() {
            return this.count;
        }

        public boolean isChecked() {
            return this.checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
