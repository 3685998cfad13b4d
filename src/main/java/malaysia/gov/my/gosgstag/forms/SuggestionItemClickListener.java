package malaysia.gov.my.gosgstag.forms;

import android.view.View;
import android.widget.AdapterView;

import malaysia.gov.my.gosgstag.R;

//click on suggestion item for state name
class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    final AddressStateCallback owner;

    SuggestionItemClickListener(AddressStateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Name and id are read from the same position, so they always belong together.
        owner.owner.stateName = owner.owner.stateAdapter.getItem(position);//record state name
        owner.owner.stateId = owner.owner.stateAdapter.idAt(position);//record state ID
        owner.owner.stateInput.setText(owner.owner.stateName);

        owner.owner.stateLabel.setTextColor(owner.owner.getResources().getColor(R.color.Black));
        owner.owner.stateInput.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
        owner.owner.missingStateLabel.setVisibility(View.GONE);
        // The input's tag is the key passed to removeMissingField. It must be set, or toString throws.
        owner.owner.removeMissingField(owner.owner.stateInput.getTag().toString());

        //also set the corresponding address state to the chosen state
        owner.owner.fetchCities(owner.owner.stateAdapter.idAt(position), true);

    }
}
