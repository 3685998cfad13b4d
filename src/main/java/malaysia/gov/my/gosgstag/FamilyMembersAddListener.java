/*
 * On a click, opens AddFamilyMemberActivity from the family members screen with a plain intent
 * that carries no extras and asks for no result.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.view.View;

class FamilyMembersAddListener implements View.OnClickListener {
    final FamilyMembersActivity activity;

    FamilyMembersAddListener(FamilyMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddFamilyMemberActivity.class);
        activity.startActivity(intent);
    }
}
