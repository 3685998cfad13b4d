package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * List preference whose title and summary are drawn in the app's chosen typeface. Until
 * setTypeface is called the default font is kept.
 */
public class CustomListPreference extends ListPreference {

    private Typeface typeface;

    public CustomListPreference(Context context) {
        super(context);
    }

    public CustomListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        // Rebinds the row so a view already on screen picks up the new font.
        notifyChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        if (typeface == null) return;
        TextView title = (TextView) view.findViewById(android.R.id.title);
        if (title != null) title.setTypeface(typeface);
        TextView summary = (TextView) view.findViewById(android.R.id.summary);
        if (summary != null) summary.setTypeface(typeface);
    }
}
