/*
 * On a copy tap while actions are enabled, this shows HealthActivity's info dialog when the
 * adapter has an activity. Otherwise it shows the fragment callback's confirm dialog with the
 * illness, medicines and record id. It does nothing when actions are disabled or both targets are
 * null.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.MedicListItem;
import malaysia.gov.my.gosgstag.HealthActivity;

class MedicCopyListener implements View.OnClickListener {

    final MedicAdapter owner;
    final MedicListItem item;

    MedicCopyListener(MedicAdapter owner, MedicListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if(owner.actionsEnabled) {
            if (owner.activity != null)
                ((HealthActivity) owner.activity).showInfoDialog(item.getIllnessType(), item.getMedicines(), item.getId());
            else if(owner.callback != null) {
                owner.callback.showConfirmDialog(item.getIllnessType(), item.getMedicines(), item.getId());
            }
        }
    }
}
