/*
 * Preference row with a title, a seven-step seek bar (0 to 6) and a label for the current step,
 * used for font scale. onCreateView inflates the row, attaches a FontScaleSeekBarListener and
 * starts the bar at the FONTSCALE value saved in MySettingsPrefs. formatLabel maps steps to
 * labels. The setters use views that exist only after onCreateView has run.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.R;

public class SeekBarPreference extends Preference {

    private TextView valueText;
    private SeekBar seekBar;
    /**
     * Kept by every constructor because formatLabel and onCreateView read resources and shared
     * preferences through it.
     */
    Context context;

    public SeekBarPreference(Context context)
    {
        super(context);
        this.context = context;
    }

    public SeekBarPreference(Context context, AttributeSet attrs)
    {
        super(context,attrs);
        this.context = context;
    }

    public SeekBarPreference(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public SeekBarPreference(Context context, AttributeSet attrs, int defStyle, int defStyle2){
        super(context, attrs, defStyle, defStyle2);
        this.context = context;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        super.onCreateView(parent);
        View seekbar = LayoutInflater.from(getContext()).inflate(R.layout.seekbar, parent, false);
        valueText = (TextView)seekbar.findViewById(R.id.textValue);
        TextView title = (TextView)seekbar.findViewById(R.id.textTitle);
        title.setText(this.getTitle());
        seekBar = (SeekBar)seekbar.findViewById(R.id.seekBar);
        // A max of 6 gives positions 0 to 6, matching the seven cases in formatLabel, with 3 in
        // the middle.
        seekBar.setMax(6);

        setSeekBarListener(new FontScaleSeekBarListener(this));

        SharedPreferences myPrefs = context.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE);
        // Step 3 is used when nothing has been saved yet, and formatLabel turns it into the
        // default-size string resource.
        int defaultProgress = myPrefs.getInt("FONTSCALE", 3);
        String defaultLabel = formatLabel(defaultProgress);

        setProgressAndText(defaultProgress, defaultLabel);
        return seekbar;
    }

    /**
     * Steps are 5 percent apart around the middle, so 0 gives -15% and 6 gives +15%. A value
     * outside 0 to 6 keeps the empty label.
     */
    String formatLabel(int progress){

        String label = "";
        switch(progress){
            case 0:
                label = "-15%";break;
            case 1:
                label = "-10%";break;
            case 2:
                label = "-5%";break;
            case 3:
                label = context.getResources().getString(R.string.fon_default);break;
            case 4:
                label = "+5%";break;
            case 5:
                label = "+10%";break;
            case 6:
                label = "+15%";break;
        }
        return label;
    }

    public void setProgressAndText(int num, String text) {
        valueText.setText(text);
        seekBar.setProgress(num);
    }

    public void setValueText(String text) {
        valueText.setText(text);
    }

    public void setSeekBarListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }



}
