/*
 * Turns the six filter codes chosen in SchoolFilterDialog into an advanced search on the
 * SchoolSearch activity, then hides the dialog.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

import malaysia.gov.my.gosgstag.SchoolSearch;

class SearchSubmitClickListener implements View.OnClickListener {
    final SchoolFilterDialog dialog;

    SearchSubmitClickListener(final SchoolFilterDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // "A" stands for any value
        String cat1 = "A";
        String cat2 = "A";
        String cat3 = "A";
        String cat4 = "A";
        String cat5 = "A";
        String cat6 = "A";

        // Each empty code is replaced by "A"; a filled code is passed unchanged.
        if(!dialog.categoryCode.equals(""))
            cat1 = dialog.categoryCode;
        if(!dialog.typeCode.equals(""))
            cat2 = dialog.typeCode;
        if(!dialog.stateCode.equals(""))
            cat3 = dialog.stateCode;
        if(!dialog.type2Code.equals(""))
            cat4 = dialog.type2Code;
        if(!dialog.distCode.equals(""))
            cat5 = dialog.distCode;
        if(!dialog.specCode.equals(""))
            cat6 = dialog.specCode;
        ((SchoolSearch)dialog.activity).advancedSearch(cat1, cat3, cat2, cat5, cat4, cat6);
        // hide() keeps the dialog instance and its selected spinners, unlike dismiss().
        dialog.hide();
    }
}
