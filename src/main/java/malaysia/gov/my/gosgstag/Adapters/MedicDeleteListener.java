/*
 * On a delete tap while actions are enabled, this calls HealthActivity.deleteHealthRecord with the
 * record id when the adapter has an activity. Otherwise it calls the fragment callback's
 * searchMedics with that id, and does nothing if both targets are null.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.MedicListItem;
import malaysia.gov.my.gosgstag.HealthActivity;

class MedicDeleteListener implements View.OnClickListener {

    final MedicAdapter owner;
    final MedicListItem item;

    MedicDeleteListener(MedicAdapter owner, MedicListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if(owner.actionsEnabled) {
            if (owner.activity != null)
                ((HealthActivity) owner.activity).deleteHealthRecord(item.getId());
            else if(owner.callback != null) {
                owner.callback.searchMedics(item.getId());
            }
        }
    }
}
