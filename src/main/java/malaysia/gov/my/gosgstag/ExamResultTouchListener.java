/*
 * Touch listener that restyles the exam year label and its layout as a touch arrives: a red label
 * with roundedview_boarder4 while selectedSession is the empty string, and a black label with
 * roundedview_boarder2 otherwise.
 */
package malaysia.gov.my.gosgstag;

import android.view.MotionEvent;
import android.view.View;

class ExamResultTouchListener implements View.OnTouchListener
{
    final ExamResultActivity activity;


    ExamResultTouchListener(ExamResultActivity activity2)
    {
        activity = activity2;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // selectedSession must not be null here, as equals is called on it.
        if (activity.selectedSession.equals(""))
        {
            activity.yearLabel.setTextColor(activity.getResources().getColor(R.color.SeaRed));
            activity.examYearLayout.setBackground(activity.getResources().getDrawable(R.drawable.roundedview_boarder4));
        } else
        {
            activity.yearLabel.setTextColor(activity.getResources().getColor(R.color.Black));
            activity.examYearLayout.setBackground(activity.getResources().getDrawable(R.drawable.roundedview_boarder2));
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
