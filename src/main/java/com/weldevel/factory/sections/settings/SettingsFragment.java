/*
 * Builds the settings screen from root_preferences, with preference values read and written
 * through WeldevelPreferenceDataStore. On creation it fills the last sync and device company
 * summaries and appends the stored departments to the department list. It also wires run_sync to
 * start the periodic sync right away and language changes to the host activity's locale. It must
 * live in an activity that extends WeldevelBaseActivity, because the language handler casts to
 * that type.
 */
package com.weldevel.factory.sections.settings;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Department;
import com.weldevel.core.model.DeviceSettings;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.WeldevelBaseActivity;
import com.weldevel.factory.classes.WeldevelPreferenceDataStore;
import com.weldevel.factory.event.DeviceCompanyChangedEvent;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.manager.PeriodicTaskManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Preference screen backed by WeldevelPreferenceDataStore. It shows the device company name and
 * refreshes it on company change events while started.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    public static final String TAG = "SettingsFragment";

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Preferences inflated below store and load their values through this data store instead
        // of default shared preferences.
        getPreferenceManager().setPreferenceDataStore(new WeldevelPreferenceDataStore());
        setPreferencesFromResource(R.xml.root_preferences, rootKey);

        // last_sync, device_company and list_department are used without null checks, so
        // root_preferences must define those keys; run_sync and language are checked.
        Preference lastSync = findPreference("last_sync");
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // Timestamps are in seconds and Calendar wants milliseconds, for example
        // 1700000000 becomes 1700000000000. The summary shows when the periodic sync last ran.
        calendar.setTimeInMillis(DeviceAndSystemManager.getInstance().getSystemProperties().getLast_sync_timestamp() * 1000L);
        // The pattern gives day.month.year and 24-hour hours:minutes, in the device's default time
        // zone.
        lastSync.setSummary(DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString());

        setDeviceCompanyName();
        setDepartmentEntries();

        Preference run_sync = findPreference("run_sync");
        if (run_sync != null) {
            // Returning true marks the click as handled. The last_sync summary is not refreshed
            // here; it is read again only when the screen is rebuilt.
            run_sync.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    PeriodicTaskManager periodicTaskManager = PeriodicTaskManager.getInstance();
                    periodicTaskManager.executePeriodicSync();

                    LogHelper.d(TAG, "setOnPreferenceClickListener, run_sync");

                    return true;
                }
            });
        }

        /**
         * language
         */
        Preference language = findPreference("language");
        if (language != null) {
            // The selected entry value is passed to the host as the locale code. Returning true
            // lets the new value be stored through the data store.
            language.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    String lang = newValue.toString();

                    WeldevelBaseActivity activity = (WeldevelBaseActivity) getActivity();
                    activity.setAppLocale(lang);

                    return true;
                }


            });
        }
    }

    /**
     * Refreshes only the company summary; delivery depends on the registration in onStart.
     */
    @Subscribe
    public void onDeviceCompanyChangedEvent(DeviceCompanyChangedEvent deviceCompanyChangedEvent) {
        setDeviceCompanyName();
    }

    /**
     * Shows the company name only when the device is flagged as a company device and has a
     * company; otherwise the summary is "-".
     */
    public void setDeviceCompanyName() {
        Preference device_company = findPreference("device_company");

        DeviceAndSystemManager deviceAndSystemManager = DeviceAndSystemManager.getInstance();
        DeviceSettings deviceSettings = deviceAndSystemManager.getDeviceSettings();
        if (deviceSettings.realmGet$is_company_device() && deviceSettings.realmGet$device_company() != null) {
            device_company.setSummary(deviceSettings.realmGet$device_company().realmGet$name());
        } else {
            device_company.setSummary("-");
        }
    }

    /**
     * list_department offers "No department" (value "0", from arrays.xml) and then the departments
     * in the store by name, each with its uuid as value, the one getActiveDepartment looks up for
     * the front page's department rule.
     */
    public void setDepartmentEntries() {
        // The XML entries stay first and departments are appended after them. For example, with
        // "No department" in XML and departments B and A, the list becomes No department, A, B.
        ListPreference list_department = findPreference("list_department");
        List<CharSequence> entries = new ArrayList<>(Arrays.asList(list_department.getEntries()));
        List<CharSequence> values = new ArrayList<>(Arrays.asList(list_department.getEntryValues()));
        // Only departments with is_deleted false are read, sorted by name ascending. Entries and
        // values grow together, so each name stays at the same index as its uuid.
        for (Department department : WeldevelApp.getRealm().where(Department.class).equalTo("is_deleted", false).sort("name").findAll()) {
            entries.add(department.name);
            values.add(department.uuid);
        }
        list_department.setEntries(entries.toArray(new CharSequence[0]));
        list_department.setEntryValues(values.toArray(new CharSequence[0]));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered after super.onStart and unregistered before super.onStop, so company events
        // reach this fragment only while it is started.
        EventBus.getDefault().register(this);
        showLang("onStart");
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    /**
     * Logs the locale of the application context's current configuration under the given label.
     * getActivity must be non-null, so this works only while the fragment is attached.
     */
    public void showLang(String tag) {
        Configuration configuration = getActivity().getApplicationContext().getResources().getConfiguration();
        LogHelper.d(TAG, tag + ", originalLang, lang= " + configuration.locale.toString());
    }

}
