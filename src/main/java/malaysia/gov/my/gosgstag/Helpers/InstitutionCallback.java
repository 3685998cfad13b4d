/*
 * Rebuilds the institution type choices of a SchoolFilterDialog whenever a category reply arrives.
 * On HTTP success the dialog's shared list is emptied and refilled, a new adapter is bound to the
 * spinner, and a blank entry is selected. An HTTP error toasts the status code. A network failure
 * toasts the exception message. On either failure the previous list and adapter stay in place.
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

/**
 * Fills the institution type (type2) spinner of the given form from the response's
 * jenis_institusi list.
 */
class InstitutionCallback implements Callback<InistCatResponse>
{
    InstitutionCallback(SchoolFilterDialog form) {
        this.form = form;
    }

    @Override
    public void onResponse(Call<InistCatResponse> call, Response<InistCatResponse> response)
    {
        if (response.isSuccessful())
        {
            // Cleared in place because the dialog and its adapter share this list; without this a
            // repeated reply would duplicate every entry.
            this.form.type2Items.clear();
            Iterator iterator = response.body().getData().getJenis_institusi().iterator();
            while (iterator.hasNext())
            {
                InistCatItem item = (InistCatItem)iterator.next();
                // Each entry is stored as "value#key".
                this.form.type2Items.add(item.getValue() + "#" + item.getKey());
            }

            // A trailing empty entry is added and selected, so no institution type starts out
            // chosen.
            this.form.type2Items.add("");
            // A fresh adapter is built for each reply; it is an inner class, so it is bound to
            // this dialog instance.
            this.form.type2Adapter = this.form.new LabelValueAdapter(this.form.activity, android.R.layout.simple_spinner_item, this.form.type2Items);
            this.form.type2Adapter.setDropDownViewResource(R.layout.spinner_item2);
            this.form.institutionType2Spinner.setAdapter(this.form.type2Adapter);
            // Every real entry contains '#', so the only "" match is the appended blank; with 3
            // institution types it sits at position 3.
            this.form.institutionType2Spinner.setSelection(this.form.type2Adapter.getPosition(""));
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
            // Network failures show the throwable's own message rather than a resource string; any
            // toast error is swallowed.
            Toast.makeText(this.form.activity, t.getMessage(), Toast.LENGTH_LONG).show();
        }
        catch (Exception e)
        {

        }
    }

    /**
     * The dialog whose list, adapter and spinner this callback replaces; its activity is the
     * context for the adapter and the toasts.
     */
    final SchoolFilterDialog form;
}
