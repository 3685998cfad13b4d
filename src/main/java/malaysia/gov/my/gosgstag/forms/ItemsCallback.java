package malaysia.gov.my.gosgstag.forms;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.PopularSearchResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.PopularData;
import malaysia.gov.my.gosgstag.GlobalClass;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lays the popular search terms out as tag buttons, totalCols to a row, filling the fragment's
 * rows in order; terms that do not fit in the rows are left out. A tap on a tag searches for it.
 */
class ItemsCallback implements Callback<PopularSearchResponse> {
    final SearchFragment searchFragment;
    final int totalCols;

    ItemsCallback(SearchFragment searchFragment, int totalCols) {
        this.searchFragment = searchFragment;
        this.totalCols = totalCols;
    }

    @Override
    public void onResponse(Call<PopularSearchResponse> call, Response<PopularSearchResponse> response) {
        searchFragment.loadingIndicator.hide();
        // The fragment may have left its activity while the request ran.
        if (searchFragment.getActivity() == null)
            return;

        if (response.isSuccessful() && response.body().getData() != null) {
            for (LinearLayout row : searchFragment.resultRows)
                row.removeAllViews();

            Typeface face = Typeface.create(((GlobalClass) searchFragment.getActivity().getApplicationContext()).getTypeface(), Typeface.NORMAL);
            ArrayList<PopularData> items = response.body().getData();
            int slot = 0;
            for (PopularData item : items) {
                if (slot / totalCols >= searchFragment.resultRows.size())
                    break;
                // The keyword is both the label and the tag TagClickListener submits.
                if (item.getKeyword() == null || item.getKeyword().equals(""))
                    continue;

                Button tag = new Button(searchFragment.getActivity());
                tag.setText(item.getKeyword());
                tag.setTag(item.getKeyword());
                tag.setAllCaps(false);
                tag.setTypeface(face);
                tag.setOnClickListener(new TagClickListener(this));
                searchFragment.resultRows.get(slot / totalCols).addView(tag,
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                slot++;
            }
        }
    }

    @Override
    public void onFailure(Call<PopularSearchResponse> call, Throwable t) {
        searchFragment.loadingIndicator.hide();
    }
}
