/*
 * Handles the reply to a blood type list request made for a HealthFragment. A successful reply
 * with status "SUCCESS" becomes a CodedSpinnerAdapter over one string per returned item. That
 * adapter goes on the fragment's blood type spinner, with a BloodTypeSelectListener to record
 * choices. The callback then asks the fragment's healthHelper to fetch the current page of
 * records. Any other reply, and any failed call, hides the progress indicator and shows a toast
 * instead.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.BloodTypeResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.BloodTypeItem;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BloodTypeCallback implements Callback<BloodTypeResponse> {
    /**
     * Fragment whose adapter, spinner, helper and paging fields this callback reads and writes;
     * BloodTypeSelectListener also reaches the fragment through this field.
     */
    final HealthFragment owner;

    BloodTypeCallback(HealthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<BloodTypeResponse> call, Response<BloodTypeResponse> response) {
        // Both checks must pass; a non-2xx HTTP reply, or any status code other than "SUCCESS",
        // takes the error branch.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            try {
                List<String> listString = new ArrayList();

                // Entries are "label#id"; the trailing empty entry stands for no selection.
                for (BloodTypeItem item : response.body().getList()) {
                    listString.add(item.getBloodType() + "#" + item.getId());
                }
                listString.add("");

                owner.bloodTypeAdapter = owner.new CodedSpinnerAdapter(owner.getContext(), android.R.layout.simple_spinner_item, listString);
                owner.bloodTypeAdapter.setDropDownViewResource(R.layout.spinner_item2);
                owner.bloodTypeSpinner.setAdapter(owner.bloodTypeAdapter);
                // The listener gets this callback, not the fragment, and reaches the fragment
                // through owner.
                owner.bloodTypeSpinner.setOnItemSelectedListener(new BloodTypeSelectListener(this));

                // The page fetch starts only after the spinner is set up, and only on this success
                // path; the error paths make no fetch.
                owner.healthHelper.fetchPageForKey(owner.progressIndicator, HealthFragment.memberId, owner.pageIndex, owner.pageSize);
            } catch (Exception ex) {
                // An exception while building the adapter or starting the fetch is only printed;
                // the progress indicator is not hidden here.
                ex.printStackTrace();
            }
        } else {
            try {
                owner.progressIndicator.setVisibility(View.GONE);
                // The toast carries the HTTP status, e.g. a 500 reply shows "Error code: 500".
                Toast.makeText(owner.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onFailure(Call<BloodTypeResponse> call, Throwable t) {
        try {
            // A failed call shows the error_login string rather than a status code; any exception
            // raised while doing so is swallowed.
            owner.progressIndicator.setVisibility(View.GONE);
            Toast.makeText(owner.getContext(),
                    owner.getResources().getString(R.string.error_login),
                    Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }
}
