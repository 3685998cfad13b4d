/*
 * Handles the summons-type spinner on TrafficSummons: a choice stores its label and code, empties
 * the current page of summonses and hides the paging and user info areas, then shows or hides the
 * vehicle field and sets the search button to match.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.TextView;

class TrafficSummonsSpinnerListener implements AdapterView.OnItemSelectedListener {

    final TrafficSummons activity;

    TrafficSummonsSpinnerListener(TrafficSummons summons) {
        this.activity = summons;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.activity.selectedType = this.activity.typeAdapter.getItem(position);
        this.activity.selectedFilter = this.activity.typeAdapter.getCode(position);
        // The old results are dropped and the adapter is told, so no summonses from the previous
        // type stay listed.
        this.activity.pageSummons.clear();
        this.activity.pageLayout.setVisibility(View.GONE);
        this.activity.userInfoLayout.setVisibility(View.GONE);
        this.activity.adapter.notifyDataSetChanged();
        // Code "0" needs no vehicle id, so the field is hidden and search is enabled; any other
        // code fades the field in and enables search only if the id box already has text,
        // otherwise the button is disabled with the roundedbutton5 background.
        if (this.activity.selectedFilter.equals("0")) {
            this.activity.vehicleLayout.setVisibility(View.GONE);
            this.activity.searchButton.setEnabled(true);
            this.activity.searchButton.setBackground(this.activity.getResources().getDrawable(R.drawable.roundedbutton3));
        } else {
            Animation ani = AnimationUtils.loadAnimation(this.activity, R.anim.fade_in_expand);
            this.activity.vehicleLayout.startAnimation(ani);
            this.activity.vehicleLayout.setVisibility(View.VISIBLE);
            if (this.activity.vehicleIdInput.getText().toString().equals("")) {
                this.activity.searchButton.setEnabled(false);
                this.activity.searchButton.setBackground(this.activity.getResources().getDrawable(R.drawable.roundedbutton5));
            } else {
                this.activity.searchButton.setEnabled(true);
                this.activity.searchButton.setBackground(this.activity.getResources().getDrawable(R.drawable.roundedbutton3));
            }
        }
        // Colours the spinner's shown label black; a missing child or a child that is not a
        // TextView is ignored.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        this.activity.selectedType = "";
        this.activity.selectedFilter = "";
    }
}
