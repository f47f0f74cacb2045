/*
 * Stores and applies the app language. setNewLocale writes the language and setLocale reads the
 * stored one. Both end in updateResources, which builds a new context whose configuration carries
 * that locale.
 */
package com.weldevel.factory.manager;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the app language chosen by the user in the default preferences and applies it to the
 * contexts of the application and the activities (WeldevelApp.localeManager).
 */
public class LocaleManager {

    public static final String TAG = "LocaleManager";
    public static final String LANGUAGE_KEY = "LANGUAGE_KEY";

    /**
     * Returns a context whose resources use the stored language.
     */
    public Context setLocale(Context context) {
        return updateResources(context, getLanguage(context));
    }

    /**
     * Stores the language and returns a context that uses it.
     */
    public Context setNewLocale(Context context, String language) {
        // commit writes to storage synchronously before returning, unlike apply.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(LANGUAGE_KEY, language)
                .commit();
        return updateResources(context, language);
    }

    /**
     * The stored language, or the device language while none was chosen.
     */
    public String getLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(LANGUAGE_KEY, Locale.getDefault().getLanguage());
    }

    private Context updateResources(Context context, String language) {
        // Built from a language code only, so no country is set. For example, "de" gives a locale
        // without a region.
        Locale locale = new Locale(language);
        // Also changes the JVM default locale. This affects formatting that relies on
        // Locale.getDefault, and it also affects the fallback used by getLanguage.
        Locale.setDefault(locale);

        // The passed context is not changed, so callers must use the returned context to see the
        // new language.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
