/*
 * Opens AddFamilyMemberActivity in edit mode for the tapped family member row, passing the member
 * as JSON.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyMemberItem;
import malaysia.gov.my.gosgstag.AddFamilyMemberActivity;

class FamilyEditClickListener implements View.OnClickListener {
	final FamilyMemberAdapter owner;
	final FamilyMemberItem member;
	FamilyEditClickListener(FamilyMemberAdapter owner,FamilyMemberItem member){
		this.owner = owner;
		this.member = member;
	}
	@Override
	public void onClick(View v) {
		Gson gson = new Gson();
		Intent myIntent = new Intent(owner.activity, AddFamilyMemberActivity.class);
		myIntent.putExtra("ISEDIT",true);
		// Because the member travels as text, the opened screen gets a copy and cannot reach this
		// object through the extra.
		myIntent.putExtra("MYINFO",gson.toJson(member));
		owner.activity.startActivity(myIntent);
	}
}
