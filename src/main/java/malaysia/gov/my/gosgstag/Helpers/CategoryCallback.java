/*
 * Retrofit callback for the school category request. A successful response refills three string
 * lists held by SchoolFilterDialog, wraps each in a new LabelValueAdapter and binds that adapter
 * to its spinner. The lists are refilled in place, so the adapters hold the same list objects the
 * form keeps. An unsuccessful HTTP status or a network failure only shows a toast, and the
 * spinners keep what they had.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.InistCatResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.InistCatItem;
import malaysia.gov.my.gosgstag.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the category, type (sector) and state spinners of the given form from the school category
 * lists.
 */
class CategoryCallback implements Callback<InistCatResponse>
{
    CategoryCallback(SchoolFilterDialog form) {
        this.form = form;
    }

    @Override
    public void onResponse(Call<InistCatResponse> call, Response<InistCatResponse> response)
    {
        // isSuccessful() tests only the HTTP status; no status field inside the body is read here.
        if (response.isSuccessful())
        {
            // Each list is cleared first, so a repeated response does not append duplicates.
            fillItems(this.form.categoryItems, response.body().getData().getJenis_kategori());
            // The sektor list becomes typeItems, which feeds the institution type spinner; negeri
            // feeds the state spinner.
            fillItems(this.form.typeItems, response.body().getData().getSektor());
            fillItems(this.form.stateItems, response.body().getData().getNegeri());

            // The trailing empty entry of each list is selected, so nothing starts out chosen.
            this.form.categoryAdapter = this.form.new LabelValueAdapter(this.form.activity, android.R.layout.simple_spinner_item, this.form.categoryItems);
            // Drop-down rows use spinner_item2, while the closed spinner uses the platform
            // simple_spinner_item layout.
            this.form.categoryAdapter.setDropDownViewResource(R.layout.spinner_item2);
            this.form.categorySpinner.setAdapter(this.form.categoryAdapter);
            // getPosition("") finds the placeholder that fillItems appends last; with three source
            // items it sits at position 3.
            this.form.categorySpinner.setSelection(this.form.categoryAdapter.getPosition(""));

            this.form.typeAdapter = this.form.new LabelValueAdapter(this.form.activity, android.R.layout.simple_spinner_item, this.form.typeItems);
            this.form.typeAdapter.setDropDownViewResource(R.layout.spinner_item2);
            this.form.institutionTypeSpinner.setAdapter(this.form.typeAdapter);
            this.form.institutionTypeSpinner.setSelection(this.form.typeAdapter.getPosition(""));

            this.form.stateAdapter = this.form.new LabelValueAdapter(this.form.activity, android.R.layout.simple_spinner_item, this.form.stateItems);
            this.form.stateAdapter.setDropDownViewResource(R.layout.spinner_item2);
            this.form.institutionStateSpinner.setAdapter(this.form.stateAdapter);
            this.form.institutionStateSpinner.setSelection(this.form.stateAdapter.getPosition(""));
        }
        else
        {
            try
            {
                // Any exception from building or showing the toast is swallowed, so this branch
                // never throws.
                Toast.makeText(this.form.activity, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }
            catch (Exception e)
            {

            }
        }
    }

    /**
     * Stores each entry as "value#key" and ends the list with the blank placeholder.
     */
    private void fillItems(ArrayList<String> items, ArrayList<InistCatItem> source)
    {
        items.clear();
        for (InistCatItem item : source)
        {
            // For example, value A with key 7 is stored as "A#7", and two source items give a
            // three-entry list.
            items.add(item.getValue() + "#" + item.getKey());
        }
        items.add("");
    }

    @Override
    public void onFailure(Call<InistCatResponse> call, Throwable t)
    {
        try
        {
            // Unlike the HTTP-error branch, this toast shows the Throwable's message instead of a
            // code.
            Toast.makeText(this.form.activity, t.getMessage(), Toast.LENGTH_LONG).show();
        }
        catch (Exception e)
        {

        }
    }

    final SchoolFilterDialog form;
}
