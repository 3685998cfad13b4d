/*
 * On click, flips HealthActivity's editMode and enables or disables the form to match. It then
 * builds a HealthUpdatePayload from the selected blood type id, the height and weight text as
 * typed and the stored BMI value, and submits it through healthRecordHelper with the activity's
 * progress view.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.HealthUpdatePayload;

class HealthSaveClickListener implements View.OnClickListener {
    final HealthActivity activity;

    HealthSaveClickListener(HealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editMode = !activity.editMode;
        activity.setFormEnabled(activity.editMode);
        HealthUpdatePayload payload = new HealthUpdatePayload();
        payload.setBloodTypeId(activity.bloodTypeId);
        payload.setHeight(activity.heightInput.getText().toString());
        payload.setWeight(activity.weightInput.getText().toString());
        payload.setBmiValue(activity.bmiValue);
        activity.healthRecordHelper.submitHealthUpdate(activity.progressView, payload);
    }
}
