/*
 * Forwards a tap on a life-event grid cell to the fragment's adapter by passing the tapped
 * position to openCategory.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;
import android.widget.AdapterView;

//click on life event category
class LifeEventItemClickListener implements AdapterView.OnItemClickListener {
    final LifeEventsFragment owner;

    LifeEventItemClickListener(LifeEventsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        owner.adapter.openCategory(position);
    }
}
