package malaysia.gov.my.gosgstag.forms;

import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.DigitalServicesList;
import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.DetailsItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.ListItem;
import malaysia.gov.my.gosgstag.Adapters.ServicesAdapter;

//load list of digital services, keeping only the items allowed to be shown
class DigitalServicesCallback implements retrofit2.Callback<DigitalServicesList> {
    final DigitalServicesFragment owner;

    DigitalServicesCallback(DigitalServicesFragment owner) {
        this.owner = owner;
    }

    /**
     * Keeps a parent only if at least one child survives filtering.
     */
    @Override
    public void onResponse(retrofit2.Call<DigitalServicesList> call, retrofit2.Response<DigitalServicesList> response) {
        // The fragment may have left its activity while the request ran.
        if (owner.getActivity() == null)
            return;
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            ArrayList<ListItem> mainList = new ArrayList<>();
            for (ListItem item : response.body().getList()) {

                // Filtering works on a copy of the details, and the parent then gets the filtered
                // list.
                ArrayList<DetailsItem> subItems = new ArrayList<>();
                subItems.addAll(item.getDetails());
                ArrayList<DetailsItem> satisfiedItems = new ArrayList<>();

                for (DetailsItem subItem : subItems) {  //for each child item, check if the item is allowed to be shown
                    // Common items are always kept. Others depend on isItemAllowed.
                    if (subItem.isCommon() || owner.isItemAllowed(subItem)) {
                        satisfiedItems.add(subItem);
                    }
                }

                //update the suitable child items to this parent item
                item.setDetails(satisfiedItems);

                //add this item to list if applicable.
                if (item.getDetails().size() > 0) {
                    // A parent with three children, none of them common or allowed, is left out
                    // entirely.
                    mainList.add(item);
                }
            }

            ServicesAdapter adapter = new ServicesAdapter(mainList, owner.getContext(), owner.getActivity());
            owner.itemList.setAdapter(adapter);
            // The progress indicator is hidden here on success and also on error or failure.
            owner.progressIndicator.hide();
        } else {
            owner.progressIndicator.hide();
            try {
                Toast.makeText(owner.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ex2) {
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<DigitalServicesList> call, Throwable t) {
        owner.progressIndicator.hide();
        try {
            Toast.makeText(owner.getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception ex2) {
        }
    }
}
