/*
 * Runnable that checks the height field of the health screen, reached through a
 * ValidationTextWatcher's activity. A height that parses to a number from 0.01 to 4.0 inclusive
 * leads to a BMI calculation, a category lookup through healthRecordHelper and storage of the BMI
 * as text in bmiValue. Any other number clears the field, marks it with the error border and
 * missing-height text, and shows the value error dialog; an empty field does nothing.
 */
package malaysia.gov.my.gosgstag;

import android.util.Log;
import android.view.View;

class HealthInputCheckRunnable implements Runnable
    {
        final HealthActivity.ValidationTextWatcher holder;


        HealthInputCheckRunnable(HealthActivity.ValidationTextWatcher holder2)
        {
            holder = holder2;
        }

        @Override
        public void run()
        {
            if (holder.activity.heightInput.getText().toString().length() > 0)
            {
                Log.d("MYCHECK2", "Checking for: " + holder.activity.heightInput.getText().toString());
                double heightCheck;
                try
                {
                    heightCheck = Double.parseDouble(holder.activity.heightInput.getText().toString());
                } catch (NumberFormatException e)
                {
                    // A value that is not a number yet is ignored and leaves the old BMI in place.
                    return;
                }
                // Both bounds are inclusive: 1.75 passes, while 175 and 0 are cleared and flagged.
                if (heightCheck >= 0.01 && heightCheck <= 4.0)
                {
                    double bmi = holder.activity.calculateBmi();
                    holder.activity.healthRecordHelper.getBmiCategory(bmi);
                    // bmiValue keeps the BMI as a string built by concatenation, not as a number.
                    holder.activity.bmiValue = "" + bmi;
                } else
                {
                    holder.activity.heightInput.setText("");
                    holder.activity.heightInput.setBackground(holder.activity.getResources().getDrawable(R.drawable.roundedview_boarder4));
                    holder.activity.missingHeightText.setVisibility(View.VISIBLE);
                    holder.activity.showValueErrorDialog();
                }
            }
        }
    }
