/*
 * Records the picked corresponding-address state and loads its cities. The name and ID are read
 * from the same adapter position. fetchCities gets false to target the corresponding address.
 * Setting corrStateName also keeps CorrespondingDismissListener from restoring the older name.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;
import android.widget.AdapterView;

class CorrespondingStateItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CorrespondingStateCallback owner;

    CorrespondingStateItemClickListener(CorrespondingStateCallback correspondingStateCallback) {
        owner = correspondingStateCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.owner.corrStateName = owner.owner.corrStateAdapter.getItem(position);
        owner.owner.corrStateId = owner.owner.corrStateAdapter.idAt(position);

        owner.owner.corrStateInput.setText(owner.owner.corrStateName);

        owner.owner.fetchCities(owner.owner.corrStateAdapter.idAt(position),false);
    }
}
