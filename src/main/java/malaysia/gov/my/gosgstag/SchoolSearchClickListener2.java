package malaysia.gov.my.gosgstag;

import android.view.View;

class SchoolSearchClickListener2 implements View.OnClickListener {
    final SchoolSearch activity;

    SchoolSearchClickListener2(SchoolSearch search) {
        this.activity = search;
    }

    @Override
    public void onClick(View view) {
        if(activity.searchInput.getText().toString().length()>=3) {
            activity.currentPage=1;
            activity.isLoading=false;
            activity.isLastPage=false;
            activity.searchSchools(activity.searchInput.getText().toString(),activity.searchFilter, true);
            activity.onSearchStarted();
        }
    }
}
