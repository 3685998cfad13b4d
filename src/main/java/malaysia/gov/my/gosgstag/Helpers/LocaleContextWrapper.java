/*
 * Builds ContextWrappers whose resources use a chosen language, using the configuration calls each
 * API level needs. wrapLocale makes a change only when the requested language is non-empty and
 * differs from the current one. wrapLocaleWithFontScale always applies the language together with
 * a font scale read from saved settings. Both mutate the Configuration obtained from the context's
 * resources, then either create a configuration context or, on the oldest versions, update the
 * resources in place.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {

    public static ContextWrapper wrapLocale(Context context, String locale) {
        Configuration config = context.getResources().getConfiguration();
        Locale sysLocale = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the configuration holds a list of locales, and its first entry is the
            // active one.
            sysLocale = config.getLocales().get(0);
        } else {
            sysLocale = config.locale;
        }

        // Compares languages only, so "en" against a current en-GB locale counts as a match and
        // nothing changes.
        if (!locale.equals("") && !sysLocale.getLanguage().equals(locale)) {
            Locale newLocale = new Locale(locale);
            // This also changes the JVM default locale, which affects formatting across the whole
            // process.
            Locale.setDefault(newLocale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(newLocale);
            } else {
                config.locale = newLocale;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // createConfigurationContext returns a new context carrying the config, and that
                // context is what gets wrapped.
                context = context.createConfigurationContext(config);
            } else {
                // Before API 17 the resources are updated in place, which changes the passed-in
                // context itself.
                context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
            }
        }
        return new ContextWrapper(context);
    }

    public static ContextWrapper wrapLocaleWithFontScale(Context context,String locale) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        // Set before the API branches, so every level gets the saved scale.
        config.fontScale = getFontScale(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale loc = new Locale(locale);
            config.setLocale(loc);
            LocaleList localeList = new LocaleList(loc);
            // Also replaces the process-wide default locale list.
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context = context.createConfigurationContext(config);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Locale loc = new Locale(locale);
            config.setLocale(loc);
            context = context.createConfigurationContext(config);
        } else {
            // Older versions keep the current locale and only apply the font scale
            config.locale = config.locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return new ContextWrapper(context);
    }

    private static float getFontScale(Context context){
        SharedPreferences settings = context.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE);
        // Index 3, meaning a scale of 1.0, is used when nothing is saved.
        int index = settings.getInt("FONTSCALE", 3);
        float fontScale = 1.0f;
        // Indexes 0 to 6 step the scale by 0.05 from 0.85 to 1.15; for example, 5 gives 1.1, and
        // any other index leaves 1.0.
        switch(index) {
            case 0:
                fontScale = 0.85f;
                break;
            case 1:
                fontScale = 0.9f;
                break;
            case 2:
                fontScale = 0.95f;
                break;
            case 3:
                fontScale = 1.0f;
                break;
            case 4:
                fontScale = 1.05f;
                break;
            case 5:
                fontScale = 1.1f;
                break;
            case 6:
                fontScale = 1.15f;
                break;
        }
        return fontScale;
    }

    /**
     * The base context is null, so an instance wraps nothing; the static methods return plain
     * ContextWrappers instead.
     */
    protected LocaleContextWrapper() {
        super(null);
    }
}
