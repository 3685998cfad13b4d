/*
 * Backs a ListView of service menu categories, inflating a header row for each position that shows
 * the category name on alternating green backgrounds. Header taps go to a
 * MenuCategoryClickListener built with this adapter and the row's item. fetchData is the
 * package-visible call that loads content, a service category or a subcategory from the app's API
 * service in the current language. On a successful, non-empty reply it serialises the first result
 * to JSON and starts ScrollingContentActivity with it; otherwise it shows a toast.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.MenuDataItem;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.ScrollingContentActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuAdapter extends BaseAdapter {
    private ArrayList<MenuDataItem> items;
    /**
     * Used for inflation, resources, toasts, starting activities and reaching the API service. Its
     * application context must be a GlobalClass, because fetchData casts it to that class.
     */
    Context context;
    private int selectedPosition = -1;

    public MenuAdapter(ArrayList<MenuDataItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuDataItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder and a new row are made on every call, because convertView is overwritten
        // and never reused.
        MenuViewHolder holder = new MenuViewHolder();
        MenuDataItem item = getItem(position);

        LayoutInflater mInflater = LayoutInflater.from(this.context);
        convertView = mInflater.inflate(R.layout.services_item, parent, false);


        holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.header_lay);
        holder.title = (TextView) convertView.findViewById(R.id.title_txt);
        holder.scrollLayout = (ScrollView) convertView.findViewById(R.id.scroll_child_lay);
        holder.childLayout = (LinearLayout) convertView.findViewById(R.id.child_lay);
        holder.icon = (ImageView) convertView.findViewById(R.id.icon);
        holder.icon.setVisibility(View.GONE);

        convertView.setTag(holder);
        holder.title.setText(item.getCategoryName());

        holder.headerLayout.setOnClickListener(new MenuCategoryClickListener(this, item));

        // Even positions get SeaGreen3 and odd positions get SeaGreen2, so rows 0, 2 and 4 share
        // one shade.
        if (position %2 == 0) {
            holder.headerLayout.setBackgroundColor(context.getResources().getColor(R.color.SeaGreen3));
        } else {
            holder.headerLayout.setBackgroundColor(context.getResources().getColor(R.color.SeaGreen2));
        }

        return convertView;
    }

    /**
     * "CONT" requests content and "CAT" requests a service category. Any other type, including an
     * unexpected one, requests a subcategory. The id is passed through unchanged.
     */
    final void fetchData(String searchType, String id) {
        Call<ServiceResponse> responseCall;
        // Captured by the callback and sent to the next screen as MYTYPE.
        final String type = searchType;
        if (searchType.equals("CONT")) {
            responseCall = ((GlobalClass)context.getApplicationContext()).apiService.getContent(id, ((GlobalClass)context.getApplicationContext()).getLanguage());
        } else if (searchType.equals("CAT")) {
            responseCall = ((GlobalClass)context.getApplicationContext()).apiService.getServiceCategory(id, ((GlobalClass)context.getApplicationContext()).getLanguage());
        } else {
            responseCall = ((GlobalClass)context.getApplicationContext()).apiService.getSubcategory(id, ((GlobalClass)context.getApplicationContext()).getLanguage());
        }
        responseCall.enqueue(new Callback<ServiceResponse>()
        {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response)
            {
                // A non-successful HTTP reply or a status code other than "SUCCESS" also leads to
                // the toast showing the HTTP code.
                if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")
                        && !response.body().getContentCategoryResource().getResults().isEmpty()) {
                    // Only the first result is forwarded. A successful reply with an empty results
                    // list is reported to the user like any other error.
                    ContentCategoryResourceItem data = response.body().getContentCategoryResource().getResults().get(0);
                    Gson gson = new Gson();
                    Intent i = new Intent(context, ScrollingContentActivity.class);
                    // The result travels as a JSON string under MYINFO. LIFEEVENT is always false
                    // when started from this adapter.
                    i.putExtra("MYINFO", gson.toJson(data));
                    i.putExtra("MYTYPE", type);
                    i.putExtra("LIFEEVENT", false);
                    context.startActivity(i);
                } else {
                    // Any exception raised while showing the toast is caught and ignored, so the
                    // callback does not throw from here.
                    try {
                        Toast.makeText(context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                    }
                }
            }
            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t)
            {
                try {
                    // Network or conversion failures show the throwable's own message.
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                }
            }
        });
    }

    private static class MenuViewHolder {
        RelativeLayout headerLayout;
        LinearLayout childLayout;
        ImageView icon;
        TextView title;
        ScrollView scrollLayout;
    }
}
