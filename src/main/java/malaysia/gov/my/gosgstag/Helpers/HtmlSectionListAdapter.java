/*
 * Backs an expandable list of numbered sections whose children are HTML snippets. Each group row
 * shows its number and name in bold; number 3 with name Fees, for example, becomes 3. Fees. Each
 * child row renders its text through Html.fromHtml. The adapter keeps its own expanded flag per
 * group, which the owner must update through setGroupExpanded when a group opens or closes.
 * getGroupView combines that flag with the isExpanded argument to pick the header's background and
 * arrow rotation. Every group must have a list in the children map, because counts and lookups
 * read it without a null check.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

public class HtmlSectionListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<NumberedSection> groups;
    /**
     * Keyed by the group objects themselves; NumberedSection does not override equals, so lookups
     * need the same instances that are in groups.
     */
    private HashMap<NumberedSection, List<HtmlItem>> childrenByGroup;
    // One entry per group: 1 when the group was expanded, 0 otherwise
    private ArrayList<Integer> expandedFlags;

    public HtmlSectionListAdapter(Context context, List<NumberedSection> groups, HashMap<NumberedSection, List<HtmlItem>> childrenByGroup) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        // Sized to the group count here, so the group list must not grow later or setGroupExpanded
        // on a new index throws IndexOutOfBoundsException.
        expandedFlags = new ArrayList<Integer>();
        for (int i = 0; i < groups.size(); i++)
            expandedFlags.add(0);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final String thisChild = getChild(groupPosition, childPosition).getText();

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A recycled row is reused as it is; only a null convertView inflates a new one, which
            // is not attached to the parent.
            convertView = inflater.inflate(R.layout.list_child1, null);
        }

        TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);

        txtListChild.setTextColor(context.getResources().getColor(R.color.Black));
        // The text is parsed as HTML, so markup is shown formatted rather than as raw tags.
        txtListChild.setText(Html.fromHtml(thisChild));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.childrenByGroup.get(this.groups.get(groupPosition)).size();
    }

    @Override
    public HtmlItem getChild(int groupPosition, int childPosition) {
        return childrenByGroup.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final String name = getGroup(groupPosition).getName();
        final String numbering = getGroup(groupPosition).getNumber()+". ";

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_header1, null);
        }

        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        RelativeLayout headerLayout = (RelativeLayout) convertView.findViewById(R.id.header_lay);
        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);


        // Highlighted only when the list reports the group expanded, it has children and
        // setGroupExpanded flagged it; an expanded group with no children stays transparent.
        if (isExpanded && getChildrenCount(groupPosition) > 0 && expandedFlags.size() > 0 && expandedFlags.get(groupPosition) == 1) {
            headerLayout.setBackgroundColor(context.getResources().getColor(R.color.LightGrey));
            icon.setRotation(270);
        }
        else {
            headerLayout.setBackgroundColor(Color.TRANSPARENT);
            // When the flag is 1 but the first branch was not taken, the icon keeps whatever
            // rotation the recycled view already had.
            if (expandedFlags.size() > 0) {
                if (expandedFlags.get(groupPosition) == 0) {
                    icon.setRotation(90);
                }
            }
        }

        lblListHeader.setTextColor(context.getResources().getColor(R.color.Black));
        lblListHeader.setText(numbering+name);
        // Requires the application object to be a GlobalClass; its typeface is reused in bold.
        Typeface currentTypeface = Typeface.create(((GlobalClass)context.getApplicationContext()).getTypeface(), Typeface.BOLD);
        lblListHeader.setTypeface(currentTypeface);
        lblListHeader.setPadding(20,0,0,0);

        return convertView;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public NumberedSection getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public void setGroupExpanded(int groupPosition, boolean isExpanded) {

        // With three groups, for example, [0,0,0] becomes [0,1,0] after expanding group 1; the
        // redraw then lets headers pick up the change.
        if(isExpanded)
            expandedFlags.set(groupPosition,1);
        else
            expandedFlags.set(groupPosition,0);

        notifyDataSetChanged();
    }

    public static class NumberedSection {
        private String name;
        private int number;

        public NumberedSection(String name, int number) {
            this.name = name;
            this.number = number;
        }

        public String getName() {
            return name;
        }
        public int getNumber() {
            return number;
        }
    }

    public static class HtmlItem {
        private String text;

        public HtmlItem(String text) {
            this.text = text;
        }
        public String getText() {
            return text;
        }
    }

}
