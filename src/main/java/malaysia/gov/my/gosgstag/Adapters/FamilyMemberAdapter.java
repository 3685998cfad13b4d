/*
 * Shows family members in a RecyclerView, one row per FamilyMemberItem with number, name, identity
 * or passport number, nationality, relationship, active status and an edit button. Relationship
 * names are resolved by code against a list that starts empty and is supplied later through
 * setRelations, which redraws all rows; until then the relationship column stays blank. Each row's
 * edit button gets a FamilyEditClickListener, which uses this adapter's activity to open the edit
 * screen.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyMemberItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyRelation;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.FamilyViewHolder> {
	Context context;
	Activity activity;
	private ArrayList<FamilyMemberItem> members;
	private ArrayList<FamilyRelation> relations;
	public FamilyMemberAdapter(ArrayList<FamilyMemberItem> members,Context context,Activity activity) {
		this.members = members;
		this.context = context;
		this.activity = activity;
		this.relations = new ArrayList<FamilyRelation>();
	}
	public void setRelations(ArrayList<FamilyRelation> relations){
		this.relations = relations;
		notifyDataSetChanged();
	}
	/**
	 * Linear search that returns the name of the first relation whose code matches, or an empty
	 * string when none does.
	 */
	private String getRelationName(String code){
		String name = "";
		for(FamilyRelation tempRelation : relations){
			if(tempRelation.getCode().equals(code)){
				name = tempRelation.getName();
				break;
			}
		}
		return name;
	}
	@Override
	public FamilyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_row_item, parent,false);
		return new FamilyViewHolder(view);
	}
	// formats a bare 12-digit identity number as XXXXXX-XX-XXXX
	private String formatIdentification(String identification){
		// Input that already contains a hyphen is returned unchanged; otherwise it needs at least
		// 8 characters, e.g. "123456789012" becomes "123456-78-9012".
		String newText = identification;
		if( !newText.contains("-") ){
			newText = newText.substring(0,6) + "-" + newText.substring(6,8) + "-" + newText.substring(8);
		}
		return newText;
	}
	@Override
	public void onBindViewHolder(FamilyViewHolder holder, int position) {
		FamilyMemberItem item = members.get(position);
		holder.numTxt.setText(""+item.getNum());
		holder.nameTxt.setText(item.getFullName());
		// An empty identity number makes the row show the passport number instead.
		holder.idTxt.setText(!item.getIdentificationNo().equals("")?formatIdentification(item.getIdentificationNo()): item.getPassportNo());
		// With a non-empty nationality, language 1 shows the user type label instead; if reading
		// that throws, the catch shows the nationality, and an empty nationality shows "-" either
		// way.
		try{
			holder.citizenTxt.setText(item.getNationality().length() > 0 ? (((GlobalClass) context.getApplicationContext()).getLanguage() == 1 ? item.getUserType().getUserType() : item.getNationality()):"-");
		}catch (Exception e){
			holder.citizenTxt.setText(item.getNationality().length() > 0 ? item.getNationality():"-");
		}

		// While no relations are loaded the lookup is skipped and the text is cleared explicitly,
		// so a recycled holder does not keep an older row's relationship.
		if(relations.size() > 0)
			holder.relationTxt.setText(getRelationName(item.getFamilyRelationship().getCode()));
		else
			holder.relationTxt.setText("");
		if(item.isActive())
			holder.statusTxt.setText("\u2705");
		else
			holder.statusTxt.setText("\u274c");
		holder.editBtn.setOnClickListener(new FamilyEditClickListener(this,item));
	}
	@Override
	public int getItemCount() {
		return members.size();
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	public class FamilyViewHolder extends RecyclerView.ViewHolder{
		TextView numTxt;
		TextView nameTxt;
		TextView idTxt;
		TextView citizenTxt;
		TextView relationTxt;
		TextView statusTxt;
		LinearLayout editBtn;
		public FamilyViewHolder(View itemView) {
			super(itemView);
			numTxt = (TextView) itemView.findViewById(R.id.num_txt);
			nameTxt = (TextView) itemView.findViewById(R.id.name);
			idTxt = (TextView) itemView.findViewById(R.id.id_txt);
			citizenTxt = (TextView) itemView.findViewById(R.id.citizen_txt);
			relationTxt = (TextView) itemView.findViewById(R.id.relation_txt);
			statusTxt = (TextView) itemView.findViewById(R.id.status);
			editBtn = (LinearLayout) itemView.findViewById(R.id.edit_btn);
		}
	}
}
