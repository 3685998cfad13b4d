/*
 * Click listener holding a final reference to the ParticipationTabActivity passed to its
 * constructor.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class ParticipationTabClickListener implements View.OnClickListener {
    final ParticipationTabActivity activity;

    ParticipationTabClickListener(ParticipationTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
