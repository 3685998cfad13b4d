package malaysia.gov.my.gosgstag.forms;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles a correspondence postcode pick. Unlike the permanent field, it neither reloads cities
 * nor changes error styling.
 */
class TopicItemClickListener implements AdapterView.OnItemClickListener {
    final PostcodeCallback owner;
    TopicItemClickListener(PostcodeCallback owner) { this.owner = owner; }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.owner.corrPostcodeValue = owner.owner.corrPostcodeAdapter.getItem(position);
        owner.owner.corrPostcodeId = owner.owner.corrPostcodeAdapter.idAt(position);

        owner.owner.corrPostcodeInput.setText(owner.owner.corrPostcodeValue);

    }
}
