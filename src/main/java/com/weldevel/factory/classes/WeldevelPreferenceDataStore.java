/*
 * Backs a preference screen by routing each preference key to its storage: the logged-in worker's
 * Realm WorkerProperties, the Realm device settings, or default SharedPreferences. init snapshots
 * the worker properties, company and device settings once at construction, so the store reflects
 * the session as it was when created. putString and putBoolean wrap their key dispatch in one
 * write transaction on the app Realm, apart from signing_settings_ keys in putBoolean, which skip
 * it. The get methods read the same targets and fall back to defValue for unmatched keys.
 */
package com.weldevel.factory.classes;

import android.preference.PreferenceManager;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceDataStore;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Company;
import com.weldevel.core.model.DeviceSettings;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.event.DeviceCompanyChangedEvent;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class WeldevelPreferenceDataStore extends PreferenceDataStore {

    public static final String TAG = "WeldevelPreferenceDataStore";

	/**
	 * These three fields are read only in init, so a different worker logging in later is not seen
	 * by an existing store.
	 */
	private WorkerProperties workerProperties;
	private Company company;
	private DeviceSettings deviceSettings;

	public WeldevelPreferenceDataStore() {
		init();
	}

	private void init() {
		SessionManager sm = SessionManager.getInstance();
		workerProperties = sm.getLoggedWorkerProperties();

		if(sm.getLoggedWorker() != null) {
			// Kept so that marking the device as a company device can link it to this company.
			company = sm.getLoggedWorker().realmGet$company();
		} else {
			company = null;
		}
		deviceSettings = DeviceAndSystemManager.getInstance().getDeviceSettings();
	}

    @Override
	public void putString(String key, String value) {
		LogHelper.d(TAG, "putString, key=" + key + ", val = " + value);
		Realm realm = WeldevelApp.getRealm();
		// realmSet$ calls on these objects need an open write transaction; the commit below runs
		// for every key, including unmatched ones and keys that only touch SharedPreferences.
		realm.beginTransaction();
		if(key.equals("list_order")) {
			// A value that is not an integer is ignored and the stored value stays; for example
			// "3" stores 3, while "abc" keeps the previous value.
			try {
				workerProperties.realmSet$list_sort_order(Integer.parseInt(value));
			}catch (NumberFormatException e) {
			}
		} else if(key.equals("plan_and_schedule_display_order")) {
			try {
				workerProperties.realmSet$plan_and_schedule_display_order(Integer.parseInt(value));
			}catch (NumberFormatException e) {
			}
		} else if(key.equals("folder_size")) {
			try {
				workerProperties.realmSet$folder_size(Integer.parseInt(value));
			}catch (NumberFormatException e) {
			}
		}  else if(key.equals("language")) {
        } else if(key.equals("device_usage_pattern")) {
            LogHelper.d(TAG, "device_usage_pattern");
            try {
                int device_usage_pattern = Integer.parseInt(value);
                // Stored under the upper-case name DEVICE_USAGE_PATTERN, which is the name
                // getString reads back; commit writes synchronously.
                PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext())
                                 .edit()
                                 .putInt("DEVICE_USAGE_PATTERN", device_usage_pattern)
                                 .commit();
            }catch (NumberFormatException e) {
            }
        } else if(key.equals("list_worker_display_rule")) {
			LogHelper.d(TAG, "list_worker_display_rule");
			try {
			    int list_worker_display_rule = Integer.parseInt(value);
			    PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext())
                        .edit()
                        .putInt("list_worker_display_rule", list_worker_display_rule)
                        .commit();
            }catch (NumberFormatException e) {
            }
        } else if(key.equals("list_department")) {
			LogHelper.d(TAG, "list_department");
			// The value "0" is never stored, so the previous department stays, or getString falls
			// back to defValue if none was set.
			if(!value.equals("0")) {
				PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext())
						.edit()
						.putString("list_department", value)
						.commit();
				LogHelper.d(TAG, "list_department value set");
			} else {
				LogHelper.d(TAG, "list_department value not set");
			}
		}

		realm.commitTransaction();
	}

    @Override
	public String getString(String key, @Nullable String defValue) {
		if (key.equals("list_order")) {
			// Integers are returned as decimal strings, e.g. 2 becomes "2", which putString parses
			// back with parseInt.
			return workerProperties.realmGet$list_sort_order() + "";
		} else if (key.equals("plan_and_schedule_display_order")) {
			return workerProperties.realmGet$plan_and_schedule_display_order() + "";
		} else if(key.equals("folder_size")) {
			return workerProperties.realmGet$folder_size() + "";
		} else if(key.equals("language")) {
			// Read from the locale manager; putString has no write for this key.
			return WeldevelApp.localeManager.getLanguage(WeldevelApp.getContext());
        } else if(key.equals("device_usage_pattern")) {
			// Falls back to Constants.DEVICE_USAGE_DEFAULT when unset, not to defValue; the same
			// pattern holds for the display rule below.
			return String.valueOf(PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext()).getInt("DEVICE_USAGE_PATTERN", Constants.DEVICE_USAGE_DEFAULT));
        } else if(key.equals("list_worker_display_rule")) {
			return String.valueOf(PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext()).getInt("list_worker_display_rule", Constants.DISPLAY_RULE_ALL_COMPANY_WORKERS));
		} else if(key.equals("list_department")) {
			LogHelper.d(TAG, "list_department");
			// Null when never stored, which drops through to defValue.
			String val = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext()).getString("list_department", null);
			if(val != null) {
				return val;
			}
		}

		return defValue;
	}

    @Override
	public void putBoolean(String key, boolean value) {
		// Keys starting with signing_settings_ are stored under their own names and return early,
		// outside any Realm transaction.
		if(key.indexOf("signing_settings_") == 0) {
			PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext())
					.edit()
					.putBoolean(key, value)
					.commit();
			return;
		}
		LogHelper.d(TAG, "putBoolean, key=" + key + ", val = " + value);
		Realm realm = WeldevelApp.getRealm();
		realm.beginTransaction();
		if (key.equals("dialog_enginehours")) {
			// The preference key dialog_enginehours maps to the show_motohour_dialog field;
			// getBoolean reads the same field.
			workerProperties.realmSet$show_motohour_dialog(value);
		} else if(key.equals("dialog_kilometers")) {
			workerProperties.realmSet$show_kilometer_dialog(value);
		} else if(key.equals("dialog_fuel")) {
			workerProperties.realmSet$show_fuel_dialog(value);
		} else if(key.equals("dialog_additional")) {
			workerProperties.realmSet$show_additional_dialog(value);
		} else if(key.equals("rosteritem_notification")) {
			workerProperties.realmSet$allow_rosteritem_notification(value);
		} else if(key.equals("overduration_notification")) {
			workerProperties.realmSet$allow_overduration_notification(value);
		} else if(key.equals("plan_arrival_notification")) {
			workerProperties.realmSet$allow_plan_arrival_notification(value);
		} else if(key.equals("long_pause_notification")) {
			workerProperties.realmSet$allow_long_pause_notification(value);
		} else if (key.equals("use_list_relations")) {
			workerProperties.realmSet$use_list_relations(value);
		} else if (key.equals("folder_project") || key.equals("folder_main_facility") || key.equals("folder_secondary_facility")
				|| key.equals("folder_customer") || key.equals("folder_costaccount") || key.equals("folder_maintenance_unit")) {
			// Folder toggles live only in SharedPreferences; getBoolean reports them as true until
			// one is written.
			PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext())
					.edit()
					.putBoolean(key, value)
					.commit();

		} else if (key.equals("is_rotation_allowed")) {
			// Written to both Realm device settings and SharedPreferences, but getBoolean reads
			// only the SharedPreferences copy, defaulting to false.
			deviceSettings.realmSet$is_rotation_allowed(value);
			PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext())
					.edit()
					.putBoolean("ROTATION_ALLOWED", value)
					.commit();
		} else if (key.equals("is_company_device")) {
			deviceSettings.realmSet$is_company_device(value);
			// True links the company captured in init and false clears it; the event is posted
			// before commitTransaction runs.
			deviceSettings.realmSet$device_company(value ? company : null);
			EventBus.getDefault().post(new DeviceCompanyChangedEvent());
		}
		realm.commitTransaction();
	}

    @Override
	public boolean getBoolean(String key, boolean defValue) {
        if(key.indexOf("signing_settings_") == 0) {
            // Defaults to true when unset, whatever defValue is.
            return PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext())
                    .getBoolean(key, true);
        }
		if (key.equals("dialog_enginehours")) {
			return workerProperties.realmGet$show_motohour_dialog();
		} else if(key.equals("dialog_kilometers")) {
			return workerProperties.realmGet$show_kilometer_dialog();
		} else if(key.equals("dialog_fuel")) {
			return workerProperties.realmGet$show_fuel_dialog();
		} else if(key.equals("dialog_additional")) {
			return workerProperties.realmGet$show_additional_dialog();
		} else if(key.equals("rosteritem_notification")) {
			return workerProperties.realmGet$allow_rosteritem_notification();
		} else if(key.equals("overduration_notification")) {
			return workerProperties.realmGet$allow_overduration_notification();
		} else if(key.equals("long_pause_notification")) {
			return workerProperties.realmGet$allow_long_pause_notification();
		} else if(key.equals("plan_arrival_notification")) {
			return workerProperties.realmGet$allow_plan_arrival_notification();
		} else if(key.equals("is_rotation_allowed")) {
			return PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext())
					.getBoolean("ROTATION_ALLOWED", false);
		} else if (key.equals("folder_project") || key.equals("folder_main_facility") || key.equals("folder_secondary_facility")
				|| key.equals("folder_customer") || key.equals("folder_costaccount") || key.equals("folder_maintenance_unit")) {
			return PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext())
					.getBoolean(key, true);
		} else if (key.equals("is_company_device")) {
			// Read from the Realm device settings cached in init.
			return deviceSettings.realmGet$is_company_device();
		} else if (key.equals("use_list_relations")) {
			return workerProperties.realmGet$use_list_relations();
		}

		// Keys without a get branch return defValue.
		return defValue;
	}
}
