/*
 * Builds the signing preference screen from the signing_preferences XML, with preference values
 * read and written through a WeldevelPreferenceDataStore instead of SharedPreferences.
 */
package com.weldevel.factory.sections.signing;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.weldevel.factory.R;
import com.weldevel.factory.classes.WeldevelPreferenceDataStore;

public class SigningSettingsFragment extends PreferenceFragmentCompat {


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The data store is set before the XML is inflated, so the preferences read their first
        // values from it when they attach.
        getPreferenceManager().setPreferenceDataStore(new WeldevelPreferenceDataStore());
        setPreferencesFromResource(R.xml.signing_preferences, rootKey);
    }

}
