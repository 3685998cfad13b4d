/*
 * Loads the location categories for the advance search dialog. On HTTP success the dialog's
 * categoryItems list is rebuilt from jenis_kategori with a trailing blank entry. It is wrapped in
 * a new SuffixSpinnerAdapter and the blank is selected; the early return skips the error toast. An
 * HTTP error toasts its code. A network failure toasts the exception message. Both failures leave
 * the old list and adapter in place.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.InistCatResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.InistCatItem;
import malaysia.gov.my.gosgstag.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LocationSearchCategoryCallback implements Callback<InistCatResponse> {
    final AdvanceSearchDialog dialog;

    LocationSearchCategoryCallback(AdvanceSearchDialog advanceSearchDialog) {
        this.dialog = advanceSearchDialog;
    }

    @Override
    public void onResponse(Call<InistCatResponse> call, Response<InistCatResponse> response) {
        if (response.isSuccessful()) {
            // Cleared in place so a second reply does not append to the entries already shown.
            this.dialog.categoryItems.clear();
            for (InistCatItem item : response.body().getData().getJenis_kategori()) {
                // Example: value "A" with key "7" is stored as "A#7", the single string from which
                // the adapter later gives both text and value.
                this.dialog.categoryItems.add(item.getValue() + "#" + item.getKey());
            }
            this.dialog.categoryItems.add("");
            this.dialog.categoryAdapter = this.dialog.new SuffixSpinnerAdapter(this.dialog.activity, android.R.layout.simple_spinner_item, this.dialog.categoryItems);
            this.dialog.categoryAdapter.setDropDownViewResource(R.layout.spinner_item2);
            this.dialog.categorySpinner.setAdapter(this.dialog.categoryAdapter);
            // Selecting the blank leaves selectedCategoryText empty, so submit is not enabled
            // until a real category is chosen.
            this.dialog.categorySpinner.setSelection(this.dialog.categoryAdapter.getPosition(""));
            return;
        }
        try {
            Toast.makeText(this.dialog.activity, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(Call<InistCatResponse> call, Throwable th) {
        try {
            Toast.makeText(this.dialog.activity, th.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }
}
