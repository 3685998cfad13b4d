package malaysia.gov.my.gosgstag.forms;

import android.view.View;
import android.widget.AdapterView;

import malaysia.gov.my.gosgstag.R;

/**
 * Handles a permanent postcode pick from the dropdown.
 */
class AreaItemClickListener implements AdapterView.OnItemClickListener {
    final PostcodeCallback owner;
    AreaItemClickListener(PostcodeCallback owner) { this.owner = owner; }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Value and id are read at the same position so they stay paired.
        owner.owner.postcodeValue = owner.owner.postcodeAdapter.getItem(position);
        owner.owner.postcodeId = owner.owner.postcodeAdapter.idAt(position);

        owner.owner.postcodeInput.setText(owner.owner.postcodeValue);
        owner.owner.postcodeLabel.setTextColor(owner.owner.getResources().getColor(R.color.Black));
        owner.owner.postcodeInput.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
        // Clears the missing-postcode error styling.
        owner.owner.missingPostcodeLabel.setVisibility(View.GONE);

        // The input's tag is the key taken off the missing fields.
        owner.owner.removeMissingField(owner.owner.postcodeInput.getTag().toString());
    }
}
