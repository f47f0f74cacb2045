/*
 * Resolves the signed-in profile from the single LoggedUser record whose uuid is "LOGGED_USER",
 * and derives per-worker data from it. That data is the worker itself, its current workplace, its
 * ActiveParametersBundle and its WorkerProperties; the last two are created on first access. The
 * no-argument lookups go through getRealm, which opens a new Realm instance on each call. New
 * WorkerProperties take defaults from the device usage pattern in shared preferences, and
 * broadcastLoggedWorkerProperties sends the record as a mutation request through
 * MutationRequestManager.
 */
package com.weldevel.factory.manager;

import android.preference.PreferenceManager;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.Device;
import com.weldevel.core.model.LoggedUser;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.core.model.Workplace;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.config.Constants;

import io.realm.Realm;
import io.realm.Sort;

public class SessionManager {

    /**
     * Set by getInstance(Realm) and setRealm but read only by getRealmOld; the lookups in this
     * class use getRealm instead.
     */
    private Realm realm;
    public static String TAG = "SessionManager";



    private static SessionManager instance;



    private SessionManager(){ }


    /*
     * Initialize object. If does not exist already, create
     */
    public static SessionManager getInstance(Realm realm) {

        // The Realm is stored on the shared instance, so it changes what getRealmOld returns for
        // every holder of the singleton.
        SessionManager sessionManager = SessionManager.getInstance();
        sessionManager.setRealm(realm);

        return sessionManager;
    }

    public static SessionManager getInstance() {

        if(instance == null){
            instance = new SessionManager();
        }

        return instance;
    }

    /*
        returns the LoggedUser record
    */
    public LoggedUser getLoggedUser(Realm realm){
        // Only one LoggedUser row is expected, under the fixed uuid; findFirst gives null when
        // nobody is logged in.
        LoggedUser loggedUser = realm.where(LoggedUser.class)
                .equalTo("uuid", "LOGGED_USER")
                .findFirst();

        return loggedUser;

    }
    public Worker getLoggedWorker(Realm realm){
        LoggedUser loggedUser = realm.where(LoggedUser.class)
                        .equalTo("uuid", "LOGGED_USER")
                        .findFirst();


        // No logged user means no worker, so callers get null rather than an exception.
        if(loggedUser==null){
            return null;
        }

        return loggedUser.getWorker();

    }

    public LoggedUser getLoggedUser(){
        return getLoggedUser(getRealm());
    }
    public Worker getLoggedWorker(){
        return getLoggedWorker(getRealm());
    }
    /**
     * Resolves to the logged user's worker through getActiveWorker.
     */
    public Worker getFirstGpsMeasuredWorker()
    {
        return getActiveWorker();
    }
    /*
        Returns Worker that is currently logged in
        As this might also be company - in this
        sense worker means any type of profile
     */
    public Worker getActiveWorker(Realm realm){

        LoggedUser loggedUser = realm.where(LoggedUser.class)
                .equalTo("uuid", "LOGGED_USER")
                .findFirst();

        // Looks the record up again through getLoggedUser on the same Realm, which yields the same
        // LoggedUser row as the query above.
        loggedUser = getLoggedUser(realm);
        if(loggedUser != null)
        {
            return loggedUser.getWorker();
        }

        return null;
    }
    public Worker getActiveWorker(){
        return getActiveWorker(getRealm());
    }



    public ActiveParametersBundle getActiveParametersbundle(){

        if(getLoggedUser() != null)
        {
            Worker worker = getLoggedUser().getWorker();

            Realm realm = getRealm();
            // Bundles are keyed by the worker's uuid, so each worker has at most one.
            ActiveParametersBundle activeParametersBundle =  realm.where(ActiveParametersBundle.class)
                    .equalTo("uuid", worker.getUuid())
                    .findFirst();

            if(activeParametersBundle == null){
                realm.beginTransaction();
                // The JSON holds only the uuid primary key, so the new bundle starts with model
                // defaults before the worker link is set.
                activeParametersBundle = realm.createOrUpdateObjectFromJson(ActiveParametersBundle.class,
                        "{uuid:\"" + worker.getUuid() + "\"}");
                activeParametersBundle.setWorker(worker);
                realm.commitTransaction();
            }

            return activeParametersBundle;
        }

        return null;
    }
    public Workplace getLoggedWorkerWorkplace(){
        if( getLoggedUser() != null )
        {
            return getWorkerWorkplace(getLoggedUser().getWorker());
        }
        return null;
    }

    public Workplace getWorkerWorkplace(Worker worker){

        LogHelper.d(TAG, "workplace getWorkerWorkplace .. ");
        if(worker == null) return null;
        Realm realm = getRealm();

        // get Current Timestamp
        int currentTimestamp = TimeUtils.getCurrentTimestamp();

        // Picks the latest workplace that has already started. Example: for starts 100, 500 and
        // 900 at time 700, the sort order is 500 then 100, and 500 is returned.
        return realm.where(Workplace.class)
                .equalTo("worker.uuid", worker.getUuid())
                .lessThanOrEqualTo("start_timestamp", currentTimestamp)
                .sort("start_timestamp", Sort.DESCENDING)
                .findFirst();
    }


    public WorkerProperties getLoggedWorkerProperties(){
        if( getLoggedUser() != null )
        {
            return getWorkerProperties(getLoggedUser().getWorker());
        }
        return null;
    }

    public WorkerProperties getWorkerProperties(Worker worker)
    {
        if(worker == null) return null;

        Realm realm = getRealm();

        WorkerProperties workerProperties = realm.where(WorkerProperties.class)
                .equalTo("uuid", worker.getUuid())
                .findFirst();

        Device device = DeviceAndSystemManager.getInstance().getDevice();
        // The transaction is opened on every call, because the last access timestamp is written
        // even when the record already exists.
        realm.beginTransaction();
        if(workerProperties == null)
        {
            workerProperties =  realm.createObject(WorkerProperties.class, worker.getUuid());

            // simplify device usage pattern
            int devicePattern = PreferenceManager.
                    getDefaultSharedPreferences(WeldevelApp.getContext()).
                    getInt("DEVICE_USAGE_PATTERN", Constants.DEVICE_USAGE_DEFAULT);
            // Only the production-line pattern changes anything: it turns off four notification
            // flags and four dialog flags, and other patterns keep the model defaults.
            if(devicePattern == Constants.DEVICE_USAGE_PRODUCTION_LINE) // disable notifications and dialogs for this usage pattern
            {
                workerProperties.setAllow_long_pause_notification(false);
                workerProperties.setAllow_overduration_notification(false);
                workerProperties.setAllow_plan_arrival_notification(false);
                workerProperties.setAllow_rosteritem_notification(false);

                workerProperties.setShow_additional_dialog(false);
                workerProperties.setShow_fuel_dialog(false);
                workerProperties.setShow_kilometer_dialog(false);
                workerProperties.setShow_motohour_dialog(false);
            }


            workerProperties.setWorker(worker);
        }
        else
        {
            // The current device is stored only on an existing record that has none; a record
            // created above keeps the device value that createObject gave it.
            if (workerProperties.getDevice() == null)
            {
                workerProperties.setDevice(device);
            }
        }

        workerProperties.setLast_access_timestamp(TimeUtils.getCurrentTimestamp());

        realm.commitTransaction();

        return workerProperties;
    }


    /**
     * Opens a new Realm instance on every call, so two lookups in one method may read from
     * different instances.
     */
    public Realm getRealm() {
        return RealmForWeldevel.getRealmNewInstance();
    }

    public Realm getRealmOld() {
        if(this.realm != null) return this.realm;
        return WeldevelApp.getRealm();
    }


    public void setRealm(Realm realm){
        this.realm = realm;
    }


    public void broadcastLoggedWorkerProperties() {

        WorkerProperties workerProperties = getLoggedWorkerProperties();
        if (workerProperties == null) return;

        JsonDiff jsonDiff = new JsonDiff("WorkerProperties");

        // Only the after-state is set, so the diff carries the current properties record as a
        // whole.
        jsonDiff.setObjectAfter(workerProperties);

        MutationRequestManager.getInstance()
                .createAndBroadcastMutationRequest(jsonDiff, workerProperties.getWorker());
    }
}
