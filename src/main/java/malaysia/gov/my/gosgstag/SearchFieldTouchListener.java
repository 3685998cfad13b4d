/*
 * Touch handler that restyles the school search field on each touch. An empty field gets a
 * highlight border and a red hint, while a filled one gets the normal border and a light grey
 * hint.
 */
package malaysia.gov.my.gosgstag;

import android.view.MotionEvent;
import android.view.View;

class SearchFieldTouchListener implements View.OnTouchListener {
    final SchoolSearch search;

    SearchFieldTouchListener(SchoolSearch search) {
        this.search = search;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(search.searchEditText.getText().toString().equals("")) {
            search.searchEditText.setBackground(search.getResources().getDrawable(R.drawable.roundedview_boarder4));
            search.searchEditText.setHintTextColor(search.getResources().getColor(R.color.SeaRed));
        }else{
            search.searchEditText.setBackground(search.getResources().getDrawable(R.drawable.roundedview_boarder2));
            search.searchEditText.setHintTextColor(search.getResources().getColor(R.color.LightGrey));
        }
        // Returning false lets the field still take focus and handle the touch itself.
        return false;
    }
}
