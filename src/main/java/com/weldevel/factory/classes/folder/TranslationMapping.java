/*
 * Translates keys that arrive with the data into the app's localized strings by looking up a
 * string resource with the same name at run time. Nothing is stored between calls: each lookup
 * goes through the application Context from WeldevelApp.getContext.
 */
package com.weldevel.factory.classes.folder;

import android.content.Context;

import com.weldevel.factory.WeldevelApp;

/**
 * Maps the translation keys that come with the data (FolderType.translation_key, and the same key
 * plus "_info" for a folder's description) to the app's string resources of that name.
 */
public class TranslationMapping {

    /**
     * Created on the first call to getInstance. The class keeps no other state, so the instance is
     * only a handle.
     */
    private static TranslationMapping instance;

    private TranslationMapping() { }

    public static TranslationMapping getInstance() {
        if (instance == null) {
            instance = new TranslationMapping();
        }
        return instance;
    }

    /**
     * The translated text, or null when the key is null or no string has that name.
     */
    public String getTranslationForKey(String key) {
        // A null key returns null before any resource lookup.
        if (key == null) return null;

        Context context = WeldevelApp.getContext();
        // getIdentifier returns 0 when the app package has no string resource of that name, so an
        // unknown key gives null, not an exception.
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
