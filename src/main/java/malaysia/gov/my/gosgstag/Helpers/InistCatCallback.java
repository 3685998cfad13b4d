/*
 * Fills the district spinner of a SchoolFilterDialog from the server's category reply. Each item
 * becomes one "value#key" entry, an empty entry is appended, and a fresh LabelValueAdapter is
 * built and installed with that empty entry selected. Error replies and failures only show a
 * toast.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.widget.Toast;

import java.util.Iterator;

import malaysia.gov.my.gosgstag.APIDataResponse.InistCatResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.InistCatItem;
import malaysia.gov.my.gosgstag.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InistCatCallback implements Callback<InistCatResponse>
{
    InistCatCallback(SchoolFilterDialog form) {
        this.form = form;
    }

    @Override
    public void onResponse(Call<InistCatResponse> call, Response<InistCatResponse> response)
    {
        if (response.isSuccessful())
        {
            // Cleared first so a repeated reply replaces the list instead of appending to it.
            this.form.distItems.clear();
            Iterator iterator = response.body().getData().getPpd().iterator();
            while (iterator.hasNext())
            {
                InistCatItem item = (InistCatItem)iterator.next();
                String value = item.getValue();
                String key = item.getKey();
                // For example, an item with value "A" and key "7" is stored as "A#7".
                this.form.distItems.add(value + "#" + key);
            }

            // The empty entry is last and stands for no choice; every other entry contains "#", so
            // getPosition("") finds this one.
            this.form.distItems.add("");
            // A new adapter is built on each reply, bound to the refilled list.
            this.form.distAdapter = this.form.new LabelValueAdapter(this.form.activity, android.R.layout.simple_spinner_item, this.form.distItems);
            this.form.distAdapter.setDropDownViewResource(R.layout.spinner_item2);
            this.form.institutionDistSpinner.setAdapter(this.form.distAdapter);
            this.form.institutionDistSpinner.setSelection(this.form.distAdapter.getPosition(""));
        }
        else
        {
            try
            {
                Toast.makeText(this.form.activity, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }
            catch (Exception e)
            {

            }
        }
    }

    @Override
    public void onFailure(Call<InistCatResponse> call, Throwable t)
    {
        try
        {
            Toast.makeText(this.form.activity, t.getMessage(), Toast.LENGTH_LONG).show();
        }
        catch (Exception e)
        {

        }
    }

    final SchoolFilterDialog form;
}
