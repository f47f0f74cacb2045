/*
 * Static entry point that forwards to the shared WeldevelApp.localeManager, so both routes read
 * the same stored language.
 */
package com.weldevel.factory.manager;

import android.content.Context;

import com.weldevel.factory.WeldevelApp;

/**
 * Static form of the locale manager, kept for WeldevelBaseActivity.not_attachBaseContext; it
 * applies the language of WeldevelApp.localeManager.
 */
public class LocaleManagerUnused {

    public static Context setLocale(Context context) {
        return WeldevelApp.localeManager.setLocale(context);
    }
}
