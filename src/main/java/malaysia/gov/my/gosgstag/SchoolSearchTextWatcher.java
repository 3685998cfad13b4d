/*
 * Keeps a school search screen in step with its search box. Clearing the box resets the result
 * list and paging state and shows the placeholder; typing hides the placeholder and tints the
 * search button by text length. How an empty box is styled depends on a one-shot flag on the
 * screen, which this watcher clears.
 */
package malaysia.gov.my.gosgstag;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SchoolSearchTextWatcher implements TextWatcher {
    final SchoolSearch searchActivity;

    SchoolSearchTextWatcher(SchoolSearch searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // For empty text, the border and hint turn neutral if skipErrorHighlight was set, and the
        // flag is cleared so the next time the box is emptied it shows the error style.
        if(editable.toString().equals("") ){
            this.searchActivity.searchHintText.setVisibility(View.VISIBLE);
            if(this.searchActivity.skipErrorHighlight) {
                this.searchActivity.skipErrorHighlight = false;
                this.searchActivity.searchEditText.setBackground(this.searchActivity.getResources().getDrawable(R.drawable.roundedview_boarder2));
                this.searchActivity.searchEditText.setHintTextColor(this.searchActivity.getResources().getColor(R.color.LightGrey));
            }else{
                this.searchActivity.searchEditText.setBackground(this.searchActivity.getResources().getDrawable(R.drawable.roundedview_boarder4));
                this.searchActivity.searchEditText.setHintTextColor(this.searchActivity.getResources().getColor(R.color.SeaRed));
            }
            this.searchActivity.placeholderView.setVisibility(View.VISIBLE);
            this.searchActivity.resultListView.setVisibility(View.GONE);
            this.searchActivity.resultInfoLayout.setVisibility(View.GONE);

            // Paging restarts at page 1 with no load in progress and no last-page mark, so the
            // next search starts from an empty list; notifyDataSetChanged makes the adapter drop
            // the removed rows.
            this.searchActivity.schoolList.clear();
            this.searchActivity.currentPage = 1;
            this.searchActivity.isLoading = false;
            this.searchActivity.isLastPage = false;
            this.searchActivity.schoolAdapter.notifyDataSetChanged();
        }else{
            // INVISIBLE rather than GONE keeps the hint's space in the layout while text is
            // present.
            this.searchActivity.searchHintText.setVisibility(View.INVISIBLE);
            this.searchActivity.searchEditText.setBackground(this.searchActivity.getResources().getDrawable(R.drawable.roundedview_boarder2));
            this.searchActivity.searchEditText.setHintTextColor(this.searchActivity.getResources().getColor(R.color.LightGrey));
            this.searchActivity.placeholderView.setVisibility(View.GONE);

            // the search button is highlighted once at least three characters are entered
            if(editable.toString().length() >= 3){
                // Example: "ab" gets the second tint below, while "abc" gets this one.
                this.searchActivity.searchButton.setBackgroundTintList(new ColorStateList(
                        new int[][]{
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor("#00BDBB")
                        }));
            }else{
                this.searchActivity.searchButton.setBackgroundTintList(new ColorStateList(
                        new int[][]{
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor("#A5A5A5")
                        }));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // Runs before every edit, so any typing or deletion hides the no-result message.
        this.searchActivity.noResultView.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // Do nothing
    }
}
