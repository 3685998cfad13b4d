package malaysia.gov.my.gosgstag.Helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;

/**
 * Base of the search filter dialog. It holds what the shared listeners read: the host activity,
 * the adapter of the filter list and the four field checkboxes, which the subclass binds in
 * onCreate.
 */
public abstract class SearchFilterDialog extends Dialog {
    Activity activity;
    SearchExpandableAdapter adapter;
    CheckBox checkbox1, checkbox2, checkbox3, checkbox4;

    SearchFilterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Enables or disables the submit button from the current input, panels and checkboxes.
     */
    abstract void updateSubmitButton();
}
