/*
 * Decides from SharedPreferences whether a named setting should be shown.
 */
package com.weldevel.core.helper;

import android.content.SharedPreferences;

public class SigningSettings {

    private SharedPreferences prefs;

    private boolean useSigningSettings = false;

    public SigningSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean isDisplayable(String settingName) {
        // Without preferences every setting counts as displayable.
        if (prefs == null) return true;
        // A key that was never stored defaults to true.
        return prefs.getBoolean(settingName, true);
    }

}
