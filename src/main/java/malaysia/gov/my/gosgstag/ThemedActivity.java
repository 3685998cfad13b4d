/*
 * Base activity that applies the saved language and font theme before any screen is built. The
 * language is applied while the base context is attached, and the theme is chosen in onCreate
 * before the superclass runs.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import malaysia.gov.my.gosgstag.Helpers.LocaleContextWrapper;

public class ThemedActivity extends AppCompatActivity {

    Context baseContext;

    @Override
    protected void attachBaseContext(Context base) {
        // The unwrapped context is kept in baseContext before the locale wrapping.
        baseContext = base;

        String chosenLang = "ms";
        SharedPreferences prefs = base.getSharedPreferences("MySettingsPrefs", MODE_PRIVATE);
        // app_lang 1 selects en. Any other value, including the default 2 when nothing is saved,
        // keeps ms.
        int lang = prefs.getInt("app_lang", 2);
        if (lang == 1) chosenLang = "en";

        // The context returned here is the one handed to the superclass, so resources for this
        // activity resolve in the chosen language and font scale.
        ContextWrapper newContext = LocaleContextWrapper.wrapLocaleWithFontScale(base, chosenLang);

        LocaleContextWrapper.wrapLocale(newContext, chosenLang);
        super.attachBaseContext(newContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            SharedPreferences prefs = getSharedPreferences("MySettingsPrefs", MODE_PRIVATE);
            String theme = prefs.getString("CUSTOM_THEME", "DEFAULT");

            // The saved theme names map to styles as follows: Georgia to AppTheme2, Calibri to
            // AppTheme5, Arial to AppTheme3, Roboto to AppTheme, and Roboto Light to AppTheme4.
            switch (theme) {
                case "Georgia":
                    setTheme(R.style.AppTheme2);
                    break;
                case "Calibri":
                    setTheme(R.style.AppTheme5);
                    break;
                case "Arial":
                    setTheme(R.style.AppTheme3);
                    break;
                case "Roboto":
                    setTheme(R.style.AppTheme);
                    break;
                case "Roboto Light":
                    setTheme(R.style.AppTheme4);
                    break;
                // DEFAULT and any unknown name fall back to AppTheme3, the same style as Arial.
                default:
                    setTheme(R.style.AppTheme3);
                    break;
            }

        } catch (Exception exp) {
            exp.printStackTrace();
        }

        // super.onCreate runs after setTheme, so the chosen style is in place before any view is
        // inflated. If reading the preference fails, the manifest theme stays.
        super.onCreate(savedInstanceState);
    }

    /**
     * onStart adds nothing beyond the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
}
