/*
 * Builds a HealthUpdatePayload from the health form on click, with the selected blood type id,
 * height and weight text, and the fragment's bmiValue. It hands the payload to healthHelper for
 * the static memberId.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.HealthUpdatePayload;

class HealthSubmitListener implements View.OnClickListener {
    final HealthFragment owner;

    HealthSubmitListener(HealthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        HealthUpdatePayload payload = new HealthUpdatePayload();

        payload.setBloodTypeId(owner.bloodTypeId);
        // Height and weight are sent as raw text, unparsed; an empty field gives an empty string.
        payload.setHeight(owner.heightInput.getText().toString());
        payload.setWeight(owner.weightInput.getText().toString());
        payload.setBmiValue(owner.bmiValue);

        owner.healthHelper.submitHealthUpdateFor(
                owner.progressIndicator, HealthFragment.memberId, payload);
    }
}
