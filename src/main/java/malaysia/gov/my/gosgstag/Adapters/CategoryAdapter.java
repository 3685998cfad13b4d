/*
 * Shows sub-category items as a flat list of header rows, each with its name in black in the app
 * typeface and no icon. Tapping a row's header layout hands the item to a CategoryClickListener.
 * That listener reads this adapter's activity and context fields, so both must be set.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.SubCategoryItem;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHeaderHolder> {

    private ArrayList<SubCategoryItem> items;
    Context context;
    /**
     * Read by CategoryClickListener, which casts it to NewFeedbackActivity for items with code "0"
     * and uses it to start a new activity otherwise.
     */
    Activity activity;

    public CategoryAdapter(ArrayList<SubCategoryItem> items, Context context, Activity activity) {
        this.items = items;
        this.context = context;
        this.activity = activity;
    }

    public class CategoryHeaderHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView icon;
        RelativeLayout headerLayout;

        public CategoryHeaderHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.lblListHeader);
            icon = view.findViewById(R.id.icon);
            headerLayout = view.findViewById(R.id.header_lay);
        }
    }

    @Override
    public void onBindViewHolder(CategoryHeaderHolder holder, int position) {

        final SubCategoryItem item = items.get(position);

        // Icon, background, color, text, typeface and padding are all set on every bind, so a
        // recycled holder keeps nothing from its previous row.
        holder.icon.setVisibility(View.GONE);
        holder.headerLayout.setBackgroundColor(Color.TRANSPARENT);
        holder.titleText.setTextColor(this.context.getResources().getColor(R.color.Black));
        holder.titleText.setText(item.getCategoryName());
        // The normal style is applied to the app-wide typeface. The application context
        // must be a GlobalClass.
        Typeface typeFace = Typeface.create(((GlobalClass)context.getApplicationContext()).getTypeface(), Typeface.NORMAL);
        holder.titleText.setTypeface(typeFace);
        holder.titleText.setPadding(10, 0, 0, 0);

        // A fresh listener on each bind ties the click to the item now at this position.
        holder.headerLayout.setOnClickListener(new CategoryClickListener(this,item));
    }

    @Override
    public CategoryHeaderHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header1, parent, false);
        return new CategoryHeaderHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Ids are plain positions, so an item's id changes when items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
