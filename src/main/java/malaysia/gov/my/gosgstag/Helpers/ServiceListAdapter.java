/*
 * Backs an expandable list of service categories whose children are fetched from the API the first
 * time a group is toggled. setGroupExpanded records the group's expanded flag. When no request is
 * pending and the group's list is empty, it also picks a public or non-public request from
 * isPublic and the group's type. ContentResponseCallback or CategoryResponseCallback handles the
 * reply: they read this adapter's package-private context, groups, children map, loading and
 * lifeEvent fields, append children or open the content screen, and clear loading. In public mode,
 * agency groups open their key as a web address instead.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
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

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponsePub;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

public class ServiceListAdapter extends BaseExpandableListAdapter {

    /**
     * True while a request is in flight; it is set before enqueueing and cleared by the callbacks,
     * which keeps a second toggle from sending a duplicate request.
     */
    boolean loading = false;
    /**
     * Forwarded by both callbacks as the LIFEEVENT extra of the content screen.
     */
    boolean lifeEvent = true;
    Context context;
    List<CategoryGroup> groups;
    HashMap<CategoryGroup, List<CategoryItem2>> childrenByGroup;
    // One entry per group: 1 when the group was expanded, 0 otherwise
    private ArrayList<Integer> expandedFlags;
    /**
     * Makes setGroupExpanded call fetchPublicItems instead of fetchItems.
     */
    private boolean isPublic = true;

    public ServiceListAdapter(Context context, List<CategoryGroup> groups, HashMap<CategoryGroup, List<CategoryItem2>> childrenByGroup, boolean lifeEvent, boolean isPublic) {

        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        this.lifeEvent = lifeEvent;
        this.isPublic = isPublic;
        expandedFlags = new ArrayList<Integer>();
        // One flag per group, fixed at construction; groups must not be added afterwards, or
        // setting a flag goes out of range.
        for(int i = 0; i < groups.size(); i++)
            expandedFlags.add(0);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final String thisChild = getChild(groupPosition, childPosition).getName();

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_child1, null);
        }

        TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);
        txtListChild.setTextColor(context.getResources().getColor(R.color.Black));
        txtListChild.setText(thisChild);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.childrenByGroup.get(this.groups.get(groupPosition)).size();
    }

    @Override
    public CategoryItem2 getChild(int groupPosition, int childPosition) {
        return childrenByGroup.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final String label = getGroup(groupPosition).getLabel();

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_header1, null);
        }

        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        RelativeLayout headerLayout = (RelativeLayout) convertView.findViewById(R.id.header_lay);
        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);


        // Rotates to 270 and highlights only a group that is expanded, has children and is
        // flagged; a group still waiting for its fetch has no children and stays transparent.
        if (isExpanded && getChildrenCount(groupPosition) > 0 && expandedFlags.size() > 0 && expandedFlags.get(groupPosition) == 1) {
            headerLayout.setBackgroundColor(context.getResources().getColor(R.color.LightGrey));
            icon.setRotation(270);
        }
        else {
            headerLayout.setBackgroundColor(Color.TRANSPARENT);
            if (expandedFlags.size() > 0) {
                if (expandedFlags.get(groupPosition) == 0) {
                    icon.setRotation(90);
                }
            }
        }

        lblListHeader.setTextColor(context.getResources().getColor(R.color.Black));
        lblListHeader.setText(label);
        // Normal weight, where the section list uses bold; the application object must be a
        // GlobalClass.
        Typeface currentTypeface = Typeface.create(((GlobalClass)context.getApplicationContext()).getTypeface(), Typeface.NORMAL);
        lblListHeader.setTypeface(currentTypeface);
        lblListHeader.setPadding(20,0,0,0);

        return convertView;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public CategoryGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    public void setGroupExpanded(int groupPosition, boolean isExpanded) {

        // Load a group's items the first time it is opened
        if (!loading && childrenByGroup.size() > 0 && childrenByGroup.get(groups.get(groupPosition)).size() == 0) {
            // The fetch runs on both expand and collapse because isExpanded is not checked, and an
            // empty map skips fetching entirely. A group whose reply opened the content screen
            // gets no children, so toggling it again sends the request again.
            if (isPublic)
                fetchPublicItems(groupPosition, groups.get(groupPosition).getType(), groups.get(groupPosition).getKey());
            else
                fetchItems(groupPosition, groups.get(groupPosition).getType(), groups.get(groupPosition).getKey());
        }

        // The flag is updated whether or not a fetch was started; notifyDataSetChanged then
        // redraws the headers with it.
        if (expandedFlags.size() > 0) {
            if(isExpanded)
                expandedFlags.set(groupPosition, 1);
            else
                expandedFlags.set(groupPosition, 0);
        }

        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void fetchPublicItems(int position, String type, String key) {
        // Agency entries hold a web address and open in the browser
        if (type.equals("AGENCY")) {
            // No request is sent here, so loading stays false; any failure to parse or launch is
            // ignored, for example when no app can open the address.
            try {
                String url = key;
                if (!url.startsWith("https://") && !url.startsWith("http://"))
                    url = "http://" + url;

                Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
                myWebLink.setData(Uri.parse(url));
                context.startActivity(myWebLink);
            }
            catch (Exception e){}
        }
        else {
            // Set before the request so that setGroupExpanded will not start another until
            // ContentResponseCallback clears it.
            loading = true;
            retrofit2.Call<ServiceResponsePub> call;

            // CONT asks for content, CAT for a category, and any other type, such as SUBCAT, for a
            // subcategory; each call passes the current language from GlobalClass.
            if (type.equals("CONT"))
                call = ((GlobalClass)context.getApplicationContext()).apiService.getContentPublic(key, ((GlobalClass)context.getApplicationContext()).getLanguage());
            else if (type.equals("CAT"))
                call = ((GlobalClass)context.getApplicationContext()).apiService.getServiceCategoryPublic(key, ((GlobalClass)context.getApplicationContext()).getLanguage());
            else
                call = ((GlobalClass)context.getApplicationContext()).apiService.getSubcategoryPublic(key, ((GlobalClass)context.getApplicationContext()).getLanguage());

            // The public callback takes no position, since its reply always opens the content
            // screen instead of filling a group.
            call.enqueue(new ContentResponseCallback(this, type));
        }
    }

    private void fetchItems(int position, String type, String key) {
        // Same type mapping as fetchPublicItems, sent to the non-public endpoints and with no
        // agency case.
        loading = true;
        retrofit2.Call<ServiceResponse> call;
        if (type.equals("CONT"))
            call = ((GlobalClass)context.getApplicationContext()).apiService.getContent(key, ((GlobalClass)context.getApplicationContext()).getLanguage());
        else if (type.equals("CAT"))
            call = ((GlobalClass)context.getApplicationContext()).apiService.getServiceCategory(key, ((GlobalClass)context.getApplicationContext()).getLanguage());
        else
            call = ((GlobalClass)context.getApplicationContext()).apiService.getSubcategory(key, ((GlobalClass)context.getApplicationContext()).getLanguage());

        // The callback gets the position so it can append sub-categories to this group.
        call.enqueue(new CategoryResponseCallback(this, position, type));
    }

    /**
     * Header data: label is shown, key is sent to the API or opened as an address, and type
     * selects the request.
     */
    public static class CategoryGroup {

        private String label, key, type;
        /**
         * Exposed by isLoaded; setGroupExpanded decides whether to fetch from the children list,
         * not from this flag.
         */
        private boolean loaded = false;

        public CategoryGroup(String label, String key, String type, boolean loaded) {
            this.label = label;
            this.key = key;
            this.type = type;
            this.loaded = loaded;
        }

        public String getKey() { return key; }
        public String getLabel() { return label; }
        public String getType() { return type; }
        public boolean isLoaded() { return loaded; }
    }

    /**
     * Child entry that CategoryResponseCallback builds from a sub-category's name and code, with
     * type SUBCAT.
     */
    public static class CategoryItem2 {

        private String name, code, type;

        public CategoryItem2(String name, String code, String type) {
            this.name = name;
            this.code = code;
            this.type = type;
        }

        public String getCode() { return code; }
        public String getName() { return name; }
        public String getType() { return type; }
    }
}
