package malaysia.gov.my.gosgstag;

/**
 * Base of the map, dashboard, subscription and e-service screens. Like the other screens it
 * applies the saved language, font scale and font theme from MySettingsPrefs, through
 * ThemedActivity, and keeps the unwrapped context in baseContext.
 */
public class BaseActivity extends ThemedActivity {
}
