/*
 * Feeds an expandable drawer menu whose groups and children are MenuDataItem objects, and finds
 * each group's children by using the group object as a map key. Group rows show the name as plain
 * text with an icon chosen by comparing the name to localized strings. Child rows render their
 * name as HTML and hide the icon. fromTitles builds the groups from plain strings, and
 * setGroupExpanded records which group is currently open.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.models.MenuDataItem;
import malaysia.gov.my.gosgstag.R;

public class MenuExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<MenuDataItem> groups;
    /**
     * Keyed by the same instances held in groups; every group needs a non-null list here, or
     * getChildrenCount and getChild throw.
     */
    private HashMap<MenuDataItem, List<MenuDataItem>> children;

    public MenuExpandableAdapter(Context context, List<MenuDataItem> groups,
                                 HashMap<MenuDataItem, List<MenuDataItem>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    /**
     * Builds the adapter from plain group titles, as the drawer menu has them. Each title becomes
     * a group item holding only that name, keyed to the child list stored under the title.
     */
    public static MenuExpandableAdapter fromTitles(Context context, List<String> titles,
                                                   HashMap<String, List<MenuDataItem>> childrenByTitle) {
        List<MenuDataItem> groups = new ArrayList<>();
        HashMap<MenuDataItem, List<MenuDataItem>> children = new HashMap<>();
        for (String title : titles) {
            MenuDataItem group = new MenuDataItem();
            group.setCategoryName(title);
            groups.add(group);
            // A title absent from childrenByTitle stores null, so the map must hold a list for
            // every title.
            children.put(group, childrenByTitle.get(title));
        }
        return new MenuExpandableAdapter(context, groups, children);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are not stable across changes to the lists.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child names pass through Html.fromHtml, so markup in them shows as styled text, while
        // group titles are set as plain text.
        final String childText = getChild(groupPosition, childPosition).getCategoryName();

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_child2, null);
        }

        TextView txtListChild = convertView.findViewById(R.id.lblListItem);

        txtListChild.setText(Html.fromHtml(childText));

        ImageView iconView = convertView.findViewById(R.id.icon);
        // Child rows always hide the icon, so a recycled view never shows one.
        iconView.setVisibility(View.GONE);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.children.get(this.groups.get(groupPosition)).size();
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = getGroup(groupPosition).getCategoryName();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_header2, null);
        }

        TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
        ImageView iconView = convertView.findViewById(R.id.icon);

        lblListHeader.setText(headerTitle);

        // Icons are picked by comparing the title to localized strings. A title matching none
        // is shown with no icon.
        iconView.setImageDrawable(null);
        // The checks are separate ifs with no else, so if two of these strings had the same text,
        // the later match would set the icon.
        if (headerTitle.equals(context.getResources().getString(R.string.contact_us))){
            iconView.setImageDrawable(context.getResources().getDrawable(R.mipmap.baseline_location_on_black_48));
        }

        if (headerTitle.equals(context.getResources().getString(R.string.my_profile))){
            iconView.setImageDrawable(context.getResources().getDrawable(R.mipmap.baseline_person_black_48));
        }

        if (headerTitle.equals(context.getResources().getString(R.string.title_bookmarks))){
            iconView.setImageDrawable(context.getResources().getDrawable(R.mipmap.baseline_bookmark_black_48));
        }

        if (headerTitle.equals(context.getResources().getString(R.string.action_settings))){
            iconView.setImageDrawable(context.getResources().getDrawable(R.mipmap.baseline_settings_black_48));
        }

        if (headerTitle.equals(context.getResources().getString(R.string.access_page))){
            iconView.setImageDrawable(context.getResources().getDrawable(R.mipmap.baseline_pages_black_48));
        }

        return convertView;
    }

    @Override
    public MenuDataItem getChild(int groupPosition, int childPosition) {
        return this.children.get(this.groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public MenuDataItem getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group, so they are unique only within their group.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Value -1 means no group is selected.
     */
    private int selectedGroup = -1, selectedChild = -1;

    /**
     * Records the state a group takes on the current click: an expanded group becomes the
     * selected one, and collapsing it clears the selection. The list itself does the toggling.
     */
    public void setGroupExpanded(int groupPosition, boolean expanded) {
        // Example: expanding group 2 sets 2; collapsing group 1 afterwards leaves 2; collapsing
        // group 2 then resets the value to -1.
        if (expanded) {
            selectedGroup = groupPosition;
        } else if (selectedGroup == groupPosition) {
            selectedGroup = -1;
        }
    }


}
