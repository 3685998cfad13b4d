/*
 * Restyles the exam-name field on each touch. While no exam name is selected, the label turns red
 * with the roundedview_boarder4 background; otherwise it is black with roundedview_boarder2.
 */
package malaysia.gov.my.gosgstag;

import android.view.MotionEvent;
import android.view.View;

class ExamNameTouchListener implements View.OnTouchListener {
    ExamNameTouchListener(ExamResultActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(activity.selectedExamName.equals("")){
            activity.examNameLabel.setTextColor(activity.getResources().getColor(R.color.SeaRed));
            activity.examLayout.setBackground(activity.getResources().
                    getDrawable(R.drawable.roundedview_boarder4));

        }else{
            activity.examNameLabel.setTextColor(activity.getResources().getColor(R.color.Black));
            activity.examLayout.setBackground(activity.getResources().
                    getDrawable(R.drawable.roundedview_boarder2));
        }
        // Returning false leaves the touch unconsumed, so the view still receives and handles the
        // event after the restyle.
        return false;
    }

    final ExamResultActivity activity;
}
