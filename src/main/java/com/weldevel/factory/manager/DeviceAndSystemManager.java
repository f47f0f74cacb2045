/*
 * Keeps device-level records and settings: a device UUID persisted in default shared preferences
 * becomes the primary key of the single Device and SystemProperties objects, and, through the
 * Device, of DeviceSettings; each getter creates its object in Realm on first access. Later calls
 * find the existing first object, so each getter both reads and lazily initializes. Sync
 * timestamps, last location and location attempt counts are written onto SystemProperties, while
 * Firebase token changes on Device become a JSON diff handed to MutationRequestManager. One lazily
 * created instance is shared, along with an optional Realm stored through getInstance(Realm).
 */
package com.weldevel.factory.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Company;
import com.weldevel.core.model.Department;
import com.weldevel.core.model.Device;
import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.DeviceSettings;
import com.weldevel.core.model.SystemProperties;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.factory.BuildConfig;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.config.Constants;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.UUID;

public class DeviceAndSystemManager {

    public final static String TAG = "DeviceManager";
    private static DeviceAndSystemManager instance;
    /**
     * Shared preferences key under which the generated device UUID is persisted.
     */
    public static String DEVICE_UUID_KEY = "DEVICE_UUID";
    /**
     * Selector values for setSyncTimestamp: 0 picks the downsync field, 1 the upsync field, 2 the
     * GPS sync field.
     */
    public static int TIMESTAMP_LAST_DOWNSYNC = 0;
    public static int TIMESTAMP_LAST_UPSYNC = 1;
    public static int TIMESTAMP_LAST_GPSSYNC = 2;

    private Realm realm;

    private DeviceAndSystemManager() {
    }

    /**
     * Obtains a Realm from RealmForWeldevel on every call rather than using the realm field; the
     * Device, SystemProperties and DeviceSettings getters all go through it.
     */
    public Realm getRealm() {
        return RealmForWeldevel.getRealmNewInstance();
    }

    /**
     * Prefers the Realm stored by setRealm or getInstance(Realm), falling back to the application
     * Realm when none has been set.
     */
    public Realm getRealmOld() {
        if (realm != null) {
            return realm;
        } else {
            return WeldevelApp.getRealm();
        }
    }

    public void setRealm(Realm realm) {
        this.realm = realm;
    }


    /**
     * Falls back to Constants.DEVICE_USAGE_DEFAULT when no usage pattern has been stored.
     */
    public int getDeviceUsagePattern() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());

        return settings.getInt("DEVICE_USAGE_PATTERN", Constants.DEVICE_USAGE_DEFAULT);


    }

    /**
     * The Realm is stored on the shared singleton, so it replaces any Realm set earlier for every
     * caller of getInstance.
     */
    public static DeviceAndSystemManager getInstance(Realm realm) {
        DeviceAndSystemManager instance = DeviceAndSystemManager.getInstance();
        instance.setRealm(realm);
        return instance;
    }

    public static DeviceAndSystemManager getInstance() {
        if (instance == null) {
            DeviceAndSystemManager.instance = new DeviceAndSystemManager();
        }
        return DeviceAndSystemManager.instance; // singleton
    }

    /**
     * commit writes the flag synchronously, so isBackgroundGeoDialogHandled sees it right after
     * this returns; it reads false until set.
     */
    public static void setBackgroundGeoDialogHandled(boolean val) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext()).edit();
        editor.putBoolean("BG_DIALOG_KEY", val);
        editor.commit();
    }

    public static boolean isBackgroundGeoDialogHandled() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        return settings.getBoolean("BG_DIALOG_KEY", false);
    }


    /**
     * Generates a random UUID on the first call and commits it, so every later call returns the
     * same string; Device and SystemProperties use it as their primary key.
     */
    public String getDeviceUUID() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        String id = settings.getString(DEVICE_UUID_KEY, null);
        if (id == null) {
            SharedPreferences.Editor editor = settings.edit();
            id = UUID.randomUUID().toString();
            editor.putString(DEVICE_UUID_KEY, id);
            editor.commit();
        }
        return id;
    }


    /**
     * Creates the SystemProperties row keyed by the device UUID when none exists, so callers
     * receive an object rather than null.
     */
    public SystemProperties getSystemProperties() {

        final Realm realm = getRealm();
        SystemProperties sp = realm.where(SystemProperties.class).findFirst();

        if (sp == null) {
            realm.beginTransaction();
            sp = realm.createObject(SystemProperties.class, getDeviceUUID());
            realm.commitTransaction();
        }

        return sp;

    }

    public String getSoftwareVersionName() {
        return "Workfields " + BuildConfig.VERSION_NAME;
    }

    /**
     * getDevice runs before the null check so the settings can be keyed by the device's UUID and
     * linked to that Device when first created.
     */
    public DeviceSettings getDeviceSettings() {

        final Realm realm = getRealm();
        DeviceSettings deviceSettings = realm.where(DeviceSettings.class).findFirst();
        Device device = getDevice();
        if (deviceSettings == null) {
            realm.beginTransaction();
            deviceSettings = realm.createObject(DeviceSettings.class, device.getUuid());
            deviceSettings.setDevice(device);
            realm.commitTransaction();
        }
        return deviceSettings;
    }


    /**
     * On first creation the Android release, manufacturer, model and app version name are
     * recorded; an existing Device is returned unchanged.
     */
    public Device getDevice() {

        final Realm realm = getRealm();


        Device device = realm.where(Device.class).findFirst();
        if (device == null) {
            realm.beginTransaction();
            device = realm.createObject(Device.class, getDeviceUUID());
            device.setAndroid_version(Build.VERSION.RELEASE);
            device.setDevice_manufacturer(Build.MANUFACTURER);
            device.setDevice_model(Build.MODEL);
            device.setWeldevel_version(getSoftwareVersionName());
            realm.commitTransaction();
        }
        LogHelper.d(TAG, " device.weldevel_version=" + device.getWeldevel_version() );


        return device;
    }

    /**
     * Realm's findFirst gives null when no worker has this uuid, and that null worker is passed on
     * to the overload.
     */
    public Device setAndBroadcastFirebaseToken(String firebaseToken, String workerUuid) {
        Worker worker = getRealm().where(Worker.class).equalTo("uuid", workerUuid).findFirst();
        return setAndBroadcastFirebaseToken(firebaseToken, worker);
    }

    /**
     * Unlike getDevice, this always rewrites the build fields and the version name along with the
     * token, inside one transaction.
     */
    public Device setAndBroadcastFirebaseToken(String firebaseToken, Worker worker) {

        final Realm realm = getRealm();
        Device device = realm.where(Device.class).findFirst();

        realm.beginTransaction();
        JsonDiff deviceDiff = new JsonDiff("Device");
        // A before state is captured only for an existing Device; a newly created one gets an
        // after state alone in its diff.
        if (device == null) {
            device = realm.createObject(Device.class, getDeviceUUID());
        } else {
            deviceDiff.setObjectBefore(device);
        }
        device.setAndroid_version(Build.VERSION.RELEASE);
        device.setDevice_manufacturer(Build.MANUFACTURER);
        device.setDevice_model(Build.MODEL);
        device.setFirebase_token(firebaseToken);
        device.setWeldevel_version(getSoftwareVersionName());
        realm.commitTransaction();

        // The after state is taken once the commit is done, so the diff reflects the written
        // values before being broadcast for the given worker.
        deviceDiff.setObjectAfter(device);
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(deviceDiff, worker);
        return device;
    }

    /**
     * Both the company-device flag and a linked company are needed; a flag without a company gives
     * false.
     */
    public boolean isCompanyDevice() {
        DeviceSettings deviceSettings = getDeviceSettings();
        return deviceSettings.getIs_company_device() && deviceSettings.getDevice_company() != null;
    }

    /**
     * Reads the same key as the no-argument overload, but from the default preferences of the
     * context the caller supplies.
     */
    public String getCompanyApikey(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("COMPANY_WORKER_APIKEY", null);
    }

    public String getCompanyApikey() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        return settings.getString("COMPANY_WORKER_APIKEY", null);
    }

    /**
     * Returns null when no company API key is stored; otherwise the Worker whose apikey matches,
     * or null from findFirst when none matches.
     */
    public Worker getCompanyWorker() {
        String apikey = getCompanyApikey();
        LogHelper.d(TAG, "company apikey = " + apikey);

        if (apikey!=null){
            return getRealm().where(Worker.class).equalTo("apikey", apikey).findFirst();
        }
        return null;
    }

    public Company getDeviceCompany() {
        Worker worker = getCompanyWorker();
        if (worker != null) {
            return worker.getCompany();
        } else {
            return null;
        }
    }

    /**
     * The "list_department" preference holds a department uuid; that department is looked up in
     * the application Realm, and null is returned when the preference is unset.
     */
    public Department getActiveDepartment() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());

        String department_uuid = settings.getString("list_department", null);

        if (department_uuid != null) {
            return WeldevelApp.getRealm().where(Department.class).equalTo("uuid", department_uuid).findFirst();
        } else {
            return null;
        }


    }

    /**
     * Only a strictly newer GPS timestamp is stored: with 1000 saved, a location stamped 1000 is
     * ignored and one stamped 1001 replaces it.
     */
    public void setLastLocation(DeviceLocation location) {

        SystemProperties sp = getSystemProperties();
        if (sp != null && location.getGps_timestamp() > sp.getLast_gps_timestamp()) {

            Realm realm = WeldevelApp.getRealm();

            realm.beginTransaction();
            sp.setLastLocation(location);
            realm.commitTransaction();

        }
    }



    /**
     * A synctype other than the three constants still opens and commits a transaction but changes
     * no field.
     */
    public void setSyncTimestamp(int timestamp, int synctype) {

        SystemProperties sp = getSystemProperties();
        if (sp != null) {

            Realm realm = WeldevelApp.getRealm();

            realm.beginTransaction();
            if (synctype == TIMESTAMP_LAST_DOWNSYNC) {
                sp.setLast_downsync_timestamp(timestamp);
            } else if (synctype == TIMESTAMP_LAST_UPSYNC) {
                sp.setLast_upsync_timestamp(timestamp);
            } else if (synctype == TIMESTAMP_LAST_GPSSYNC) {
                sp.setLast_gpssync_timestamp(timestamp);
            }

            realm.commitTransaction();
        }


    }





    /**
     * Adds one to the stored attempt count on each call, inside its own transaction.
     */
    public void registerLocationUpdateAttempt() {

        SystemProperties sp = getSystemProperties();

        if (sp != null) {

            Realm realm = WeldevelApp.getRealm();

            realm.beginTransaction();

            sp.setLocation_update_attempt_count(sp.getLocation_update_attempt_count() + 1);
            realm.commitTransaction();
        }

    }





    public void makeMutationRequest() {
        String manufacturer = Build.MANUFACTURER; // returns the consumer friendly device name from the manufacturer..
        String model = Build.MODEL;
        String androidos = Build.VERSION.BASE_OS;

    }

    /**
     * Reads from the realm field set through setRealm or getInstance(Realm), and considers only
     * worker properties whose last device login timestamp is above zero.
     */
    public int getLowestGpsIntervalInMinutesByAllWorkers() {

        RealmQuery<WorkerProperties> query = realm.where(WorkerProperties.class);
        RealmResults<WorkerProperties> workerPropertiesList = query.greaterThan("last_device_login_timestamp", 0).findAll();

        // Zero here means no positive interval has been seen yet; it is also the result when no
        // worker qualifies.
        int lowestIntervalInMinutes = 0;
        for (WorkerProperties workerProperties : workerPropertiesList) {
            int wInterval = 0;

            if (workerProperties.getWorker() != null) {
                wInterval = workerProperties.getWorker().getGps_tracking_interval();
                // Zero intervals are skipped. For intervals 15, 0 and 5, the result starts at 0,
                // becomes 15, ignores the 0, then drops to 5, which is returned.
                if (wInterval > 0 && (lowestIntervalInMinutes == 0 || wInterval < lowestIntervalInMinutes)) {
                    lowestIntervalInMinutes = wInterval;
                }
            }
        }

        return lowestIntervalInMinutes;
    }



}
