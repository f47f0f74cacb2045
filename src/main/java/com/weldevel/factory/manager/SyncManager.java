/*
 * Pulls entity data from the server, stores it in Realm, and keeps per-worker timestamps so later
 * requests can ask only for what changed. The sync builders read the worker's LastUpdateLedger
 * rows and turn them into t[Entity]=timestamp query parameters. executeSync sends one Volley GET,
 * and its response goes to handleSyncResponse. That method upserts every returned JSON object,
 * remembers the newest updated_at_timestamp per entity, and writes those values back to the
 * ledger. Progress and change signals go out over EventBus, and completion reaches the
 * SyncfinishListener and the WeldevelAction callback. File uploads reuse handleSyncResponse for
 * the server's reply but leave the ledger unchanged.
 */
package com.weldevel.factory.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.AmountCategory;
import com.weldevel.core.model.CostAccount;
import com.weldevel.core.model.Customer;
import com.weldevel.core.model.Department;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.Faultitem;
import com.weldevel.core.model.Fileitem;
import com.weldevel.core.model.FolderLayout;
import com.weldevel.core.model.FolderType;
import com.weldevel.core.model.Fuel;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.JourneyFormItem;
import com.weldevel.core.model.LastUpdateLedger;
import com.weldevel.core.model.MaintenanceUnit;
import com.weldevel.core.model.Material;
import com.weldevel.core.model.MaterialCategory;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.Notification;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Project;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.SilageTransport;
import com.weldevel.core.model.WeldevelObjectRelation;
import com.weldevel.core.model.TransportCase;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerFactoryCredentials;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.core.model.Workobject;
import com.weldevel.core.model.Workplace;
import com.weldevel.core.model.Worktype;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.factory.BuildConfig;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.config.WeldevelConfig;
import com.weldevel.factory.WeldevelBaseActivity;
import com.weldevel.factory.classes.volley.DataPart;
import com.weldevel.factory.classes.volley.VolleyMultipartRequest;
import com.weldevel.factory.event.FactoryRequiresUpdateEvent;
import com.weldevel.factory.event.FolderLayoutChangedEvent;
import com.weldevel.factory.event.SyncStateReportEvent;
import com.weldevel.factory.event.TodoListRequiresUpdateEvent;

import cz.msebera.android.httpclient.Header;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages synchronization with upstream.
 */
public class SyncManager {

  /**
   * Shared instance, created lazily by getInstance(); managers built with the public constructor
   * are separate and never stored here.
   */
  private static SyncManager instance = null;
  
  private static final String TAG = "SyncManager";

  /**
   * Volley queue created on the first getRequestQueue call and then reused for every sync GET, so
   * requests from repeated syncs line up in one queue.
   */
  private RequestQueue requestQueue;

  /**
   * Realm that getRealm hands to the sync builders for their ledger and Workdone queries;
   * getInstance replaces it on every call, while handleSyncResponse always opens and closes its
   * own instance instead of using this one.
   */
  private Realm realm;

  /**
   * Told success() at the end of handleSyncResponse, including for upload replies, and failure()
   * when the sync GET fails; while null, nobody is notified.
   */
  private WeldevelBaseActivity.WeldevelAction weldevelActionCallback;


    /**
     * Called only from the GET success path, after handleSyncResponse has returned; it is not
     * called on a network error or for upload responses.
     */
    interface SyncfinishListener {
        void onSyncFinish();
    }

    private SyncfinishListener syncfinishListener;

    public SyncfinishListener getSyncfinishListener() {
        return syncfinishListener;
    }

    public void setSyncfinishListener(SyncfinishListener syncfinishListener) {
        this.syncfinishListener = syncfinishListener;
    }

    public WeldevelBaseActivity.WeldevelAction getWeldevelActionCallback() {
        return weldevelActionCallback;
    }

    public void setWeldevelActionCallback(WeldevelBaseActivity.WeldevelAction weldevelActionCallback) {
        this.weldevelActionCallback = weldevelActionCallback;
    }

  /**
   * The manageable entities.
   * This list serves as the meta information
   * describing what (kind of information) should be fetched/created in this device.
   */
  public static String manageableEntities = "Facility,Worktype,Project,MaintenanceUnit,CostAccount,Customer,FolderLayout,FolderType,"
          + "Workdone,Rosteritem,Workdone,Fuel,FuelFilling,Workobject,Planitem,SilageTransport,TransportCase,Material,Fileitem,Workplace,WeldevelObjectRelation,AmountCategory,MaterialCategory,WorkerFactoryCredentials,Department,WorkerProperties,Faultitem,JourneyFormItem,Notification";

  /**
   * Used only by getInstance(); realm stays null until getInstance assigns a freshly opened one
   * right after construction.
   */
  private SyncManager() {
    LogHelper.d(TAG, "lifecycle, SyncManager() constructor");
  }

  /**
   * Builds a manager bound to the caller's Realm that is not registered as the shared instance, so
   * getInstance() never returns it.
   */
  public SyncManager(Realm realm) {
    this.realm = realm;

  }

  /**
   * getInstance() has already opened a new Realm and stored it; this overload closes that fresh
   * one and stores the caller's Realm, so later getRealm calls return the caller's instance and
   * closing it stays the caller's job.
   */
  public static SyncManager getInstance(Realm realm) {
    SyncManager instance = getInstance();
    instance.closeRealm();
    instance.setRealm( realm );
    return  instance;
  }
  

  /**
   * Every call opens a new Realm through RealmForWeldevel and overwrites the field, so the Realm
   * held before the call is replaced without being closed here.
   */
  public static SyncManager getInstance() {

    if (instance == null) {

      instance = new SyncManager();
    }

    instance.setRealm( RealmForWeldevel.getRealmNewInstance() );

    return instance;
  }

  /**
   * Created with the application context, so the queue is not bound to any one activity and
   * outlives the screens that start syncs.
   */
  public RequestQueue getRequestQueue() {

    if (requestQueue == null) {
      requestQueue = Volley.newRequestQueue(WeldevelApp.getContext());

    }

    return requestQueue;
  }
  
  /**
   * Opens a Realm only when none is held; any held instance is returned as it is.
   */
  public Realm getRealm(){
	  if( realm == null ) {
		  realm = RealmForWeldevel.getRealmNewInstance();
	  }
	  return realm;
  }

  /**
   * Falls back to the application's Realm without storing it, so a later setRealm or getInstance
   * still decides what the field holds.
   */
  public Realm getRealmOld() {
    if (realm != null) {
      return realm;
    }else
    return WeldevelApp.getRealm();
  }

  public void setRealm(Realm realm) {
    this.realm = realm;
  }

  /**
   * Passes no ledger parameters, so the request names every manageable entity with no t[...]
   * timestamps at all.
   */
  public void executeFullSync(Worker activeWorker) {

    executeSync(activeWorker, null, manageableEntities);

  }

  /**
   * Looks the worker up in the caller's Realm and leaves that Realm open; the caller keeps
   * ownership.
   */
  public void executeIncrementalSyncForLoggedWorker( Realm realm ) {
    LogHelper.d(TAG, "executeIncrementalSyncForLoggedWorker( Realm realm  )");
    Worker activeWorker = SessionManager.getInstance().getActiveWorker( realm );
    executeIncrementalSync(activeWorker);
  }
  /**
   * The Realm opened here can be closed as soon as executeIncrementalSync returns, because
   * executeSync reads the worker's uuid and apikey while building the request, before the
   * asynchronous GET is queued.
   */
  public void executeIncrementalSyncForLoggedWorker(  ) {
    LogHelper.d(TAG, "executeIncrementalSyncForLoggedWorker .. called");
    Realm realm = RealmForWeldevel.getRealmNewInstance();
    Worker activeWorker = SessionManager.getInstance().getActiveWorker( realm );
    executeIncrementalSync(activeWorker);
    realm.close();
  }

  /**
   * A null worker ends the call quietly: no request is sent and neither callback fires.
   */
  public void executeIncrementalSync(Worker activeWorker) {
    if( activeWorker == null ){
      return;
    }
    Realm realm = getRealm();

    // Only the ledger rows of this worker are used, so two workers on one device keep separate
    // sync positions.
    RealmResults<LastUpdateLedger> realmResults = realm.where(LastUpdateLedger.class)
            .equalTo("worker.uuid", activeWorker.realmGet$uuid())
            .findAll();

    LogHelper.d(TAG, "resultsSize=" + realmResults.size());

    // Each row adds one parameter; rows for Worktype at 1500 and Project at 1720 produce
    // "&t[Worktype]=1500&t[Project]=1720". With no rows the string stays empty, and the request
    // then carries no timestamps, just like a full sync.
    String ledgerParameter = "";

    for (LastUpdateLedger ledger : realmResults) {
      ledgerParameter += "&t[";
      ledgerParameter += ledger.realmGet$entity_name();
      ledgerParameter += "]=";
      ledgerParameter += ledger.realmGet$last_timestamp();
    }

    LogHelper.d(TAG, "ledgerParameter=" + ledgerParameter);

    DeviceAndSystemManager.getInstance().getCompanyApikey();

    // Always asks for every manageable entity; only the timestamps narrow what the server is asked
    // for.
    this.executeSync(activeWorker, ledgerParameter, manageableEntities);
  }

  /**
   * activeWorker must not be null, since its uuid is read straight away. The request asks for a
   * short entity list plus the ids of every Workdone still open.
   */
  public void executeOngoingSync(Worker activeWorker, String entities) {

    Realm realm = getRealm();

    RealmResults<LastUpdateLedger> realmResults = realm.where(LastUpdateLedger.class)
            .equalTo("worker.uuid", activeWorker.realmGet$uuid())
            .findAll();

    LogHelper.d(TAG, "executeOngoingSync ...,  resultsSize=" + realmResults.size());

    String ledgerParameter = "";

    for (LastUpdateLedger ledger : realmResults) {
      ledgerParameter += "&t[";
      ledgerParameter += ledger.realmGet$entity_name();
      ledgerParameter += "]=";
      ledgerParameter += ledger.realmGet$last_timestamp();
    }

    LogHelper.d(TAG, "ledgerParameter=" + ledgerParameter);

    StringBuilder onGoingIds = new StringBuilder();

    // No worker filter is applied, so open Workdone rows of every worker stored on the device are
    // included.
    RealmQuery<Workdone> workdoneRealmQuery = realm.where(Workdone.class);
    RealmResults<Workdone> results = workdoneRealmQuery.equalTo("stop_timestamp", 0).findAll();

    // i only decides whether a comma goes first, so ids 12 and 15 become "12,15"; with no open
    // rows the list is empty.
    int i = 0;
    for( Workdone workdone : results ){
      if( i > 0 ){
        onGoingIds.append( "," );
      }
      onGoingIds.append( workdone.realmGet$id() );
      i++;
    }

    // executeSync places the entity list last in the URL, so the trailing ongoing_ids parameter
    // rides along on it. Rows returned under the key "Ongoing" are stored as Workdone by
    // handleSyncResponse.
    executeSync( activeWorker,ledgerParameter, "Rosteritem,Ongoing,Worker,WorkerFactoryCredentials&ongoing_ids=" + onGoingIds.toString() );
  }

  /**
   * Builds the GET URL in this order: base, apikey, app version code, device type, optional ledger
   * timestamps, then include_entities. The entities must stay last because executeOngoingSync
   * appends an extra parameter to them. The worker's uuid is copied into a String because the
   * response arrives later, when handleSyncResponse looks the worker up again in its own Realm.
   */
  private void executeSync(Worker activeWorker, String ledgerParameter, String entities) {
    LogHelper.d(TAG, "lifecycle, executeSync called ");

    activeWorker.realmGet$company();

    final String actualWorkerUuid = activeWorker.realmGet$uuid();

    RequestQueue queue = this.getRequestQueue();
    String url = WeldevelConfig.apiUrl + "flatapi/objects?apikey=" + activeWorker.realmGet$apikey();
    /*
		 * Add version control
		 */
    url = url + "&version=" + BuildConfig.VERSION_CODE;

    url = url + "&device_type=" + WeldevelConfig.PREDEFINED_DEVICE_TYPE;


    // A null ledger from executeFullSync adds nothing, while an empty string from a worker with no
    // ledger rows gives the same URL.
    if (ledgerParameter != null) {
      url = url + ledgerParameter;
    }
    url = url + "&include_entities=";

    url += entities;

    LogHelper.d(TAG, "url=" + url);

    getRealm();

    if( url.indexOf("Planitem") > 0 ||
            url.indexOf("Rosteritem") > 0){
    }

    JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, null,
        new Response.Listener<JSONObject>() {

          @Override
          public void onResponse(JSONObject response) {

              // The ledger is updated here, so the next incremental sync starts from the newest
              // timestamps in this response.
              handleSyncResponse(response, actualWorkerUuid, true);

            // Runs after all rows, ledger entries and events have been handled, so the listener
            // sees the stored data.
            if( syncfinishListener != null ){
                syncfinishListener.onSyncFinish();
            }

          }

        }, new Response.ErrorListener() {

      @Override
      public void onErrorResponse(VolleyError vError) {

          // On error the bar is driven to its end with (100, 100) so progress UI does not stay
          // open; the ledger is untouched, so the next incremental sync repeats the same
          // timestamps.
          LogHelper.d(TAG, "volley viga " + vError.toString());
        EventBus.getDefault().post(new SyncStateReportEvent(100, 100));
          LogHelper.d( TAG, ".getDefault().post(new SyncStateReportEvent( 100, 100  ))" );

        if( getWeldevelActionCallback() != null ){
            getWeldevelActionCallback().failure();
        }

      }
    }) {
      // Replaces the default request headers with a single Accept header.
      @Override
      public Map getHeaders() throws AuthFailureError {
        HashMap headers = new HashMap();
        headers.put("Accept", "*/*");
        return headers;
      }

    };

    // 6000 ms timeout, one retry, backoff multiplier 1.0: Volley adds timeout × multiplier before
    // the retry, so the second attempt waits 12000 ms and there are at most two attempts before
    // onErrorResponse.
    req.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
    queue.add(req);

  }

  /**
   * Closes the held Realm but keeps the reference, so the field points at a closed instance until
   * setRealm or getInstance replaces it.
   */
  public void closeRealm() {
    if (realm != null) {
      realm.close();
    }
  }

  /**
   * Keeps the largest timestamp seen per entity in this response: Worktype rows at 100, 250 and
   * 180 store 100, then 250, and 180 leaves it at 250. A first sighting is stored as it is.
   */
  public final void registerToLedger(HashMap<String, Integer> ledgerMap, String entity, int newTime) {

    if (ledgerMap.containsKey(entity)) {
      int currentTime = ledgerMap.get(entity);
      if (newTime > currentTime) {
        ledgerMap.put(entity, newTime);
      }
    } else {
      ledgerMap.put(entity, newTime);
    }

  }

  public void handleSyncResponse22(JSONObject fullResponse, Worker activeWorker, boolean shouldUpdateLedger, Realm xxx ) {


    Realm.init(WeldevelApp.getContext());
    Realm realm = null;
    try {
      realm = Realm.getDefaultInstance();
    } catch (RealmMigrationNeededException e){
      Realm.deleteRealm(Realm.getDefaultConfiguration());
      //Realm file has been deleted.
      realm = Realm.getDefaultInstance();
    }


    realm.close();

  }

  /**
   * Stores every array of the response in a Realm instance opened here and closed at the end.
   * shouldUpdateLedger is true for sync GETs and false for upload replies. When the ledger is
   * updated, or a Rosteritem or Planitem row names a worker, activeWorker is dereferenced, so a
   * worker with actualWorkerUuid must already be stored locally.
   */
  public void handleSyncResponse(JSONObject fullResponse, String actualWorkerUuid, boolean shouldUpdateLedger ) {
    // Newest updated_at_timestamp per entity name in this response only; it drives the ledger
    // writes and the change events after the loop.
    final HashMap<String, Integer> ledgerMap = new HashMap<String, Integer>();

      LogHelper.d(TAG, "Response: " + fullResponse.toString());

    // A separate instance means this method does not depend on whatever Realm the manager holds
    // when the Volley or upload callback fires.
    Realm realm = RealmForWeldevel.getRealmNewInstance();
    
    Worker activeWorker = realm.where( Worker.class ).
    		equalTo( "uuid", actualWorkerUuid ).
    		findFirst();

    // Counts every top-level key, handled or not, so progress events are measured against all
    // arrays in the reply.
    int totalJSONArrays = fullResponse.length();

    Iterator<String> iterator = fullResponse.keys();

    int doneCount = 0;
    // 0 or 1; set once the first Rosteritem or Planitem assigned to the active worker arrives, and
    // later checked to decide on the plan-arrival notification.
    int ownRosterItemsTouched = 0;

    while (iterator.hasNext()) {

      String key = iterator.next(); //Rosteritem, Worktype
        LogHelper.d(TAG, " KEY= " + key);

      // A JSONException or RealmException abandons the remaining objects of the current key only.
      // The loop moves on to the next key, and doneCount still counts the failed key as done.
      try {

          // A value under a key that is not an array throws JSONException here, so that key stores
          // nothing and goes straight to the catch.
          JSONArray jsonArray = fullResponse.getJSONArray(key);

          // Progress is reported before each key is processed, so doneCount counts only the keys
          // already finished. With the keys Worktype, Project and Rosteritem, the events are
          // (3,0), (3,1) and (3,2), and the final (3,3) is posted after the loop.
          EventBus.getDefault().post( new SyncStateReportEvent( totalJSONArrays, doneCount ));

          // Only the log line is skipped for MutationRequest; the progress event above is posted
          // for it like any other key.
          if( key.equals( "MutationRequest" ) == false ) {
              LogHelper.d( TAG, "EventBus.getDefault().post( new SyncStateReportEvent( " + totalJSONArrays + ", " + doneCount + " ) );" );
          }

        LogHelper.d(TAG, " KEY= " + key + ", jsonArray.length()" + jsonArray.length());
        // Each object is committed on its own, so rows stored before a failing object in the same
        // array stay in the database.
        for (int i = 0; i < jsonArray.length(); i++) {

          JSONObject jo = jsonArray.getJSONObject(i);

          // A transaction opens for every object even when the key matches none of the branches
          // below; such keys commit empty transactions and register nothing in ledgerMap.
          realm.beginTransaction();

          //Worktype
          if (key.equals("Worktype")) {

            // createOrUpdateObjectFromJson overwrites an existing object with the same primary key
            // or inserts a new one, so a row sent twice is stored once.
            Worktype row = realm.createOrUpdateObjectFromJson(Worktype.class, jo.toString());
              LogHelper.d(TAG, "created Worktype  UUID=" + row.realmGet$uuid());

            // The timestamp is read from the stored object after the upsert, and registerToLedger
            // keeps the largest one for the entity.
            registerToLedger(ledgerMap, "Worktype", row.realmGet$updated_at_timestamp());

          } else
          //Facility
          if (key.equals("Facility")) {

            Facility row = realm.createOrUpdateObjectFromJson(Facility.class, jo.toString());
              LogHelper.d(TAG, "created Facility  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "Facility", row.realmGet$updated_at_timestamp());

          } else

          //Project
          if (key.equals("Project")) {

            Project row = realm.createOrUpdateObjectFromJson(Project.class, jo.toString());
              LogHelper.d(TAG, "created Project  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "Project", row.realmGet$updated_at_timestamp());

          } else

          //Customer
          if (key.equals("Customer")) {

            Customer row = realm.createOrUpdateObjectFromJson(Customer.class, jo.toString());
              LogHelper.d(TAG, "created Customer  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "Customer", row.realmGet$updated_at_timestamp());

          } else
          
          //CostAccount
          if (key.equals("CostAccount")) {

            CostAccount row = realm.createOrUpdateObjectFromJson(CostAccount.class, jo.toString());
              LogHelper.d(TAG, "created CostAccount  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "CostAccount", row.realmGet$updated_at_timestamp());

          } else
        	  
          //MaintenanceUnit
          if (key.equals("MaintenanceUnit")) {

            MaintenanceUnit row = realm.createOrUpdateObjectFromJson(MaintenanceUnit.class, jo.toString());
              LogHelper.d(TAG, "created MaintenanceUnit  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "MaintenanceUnit", row.realmGet$updated_at_timestamp());

          } else

          //FolderLayout
          if (key.equals("FolderLayout")) {

            FolderLayout row = realm.createOrUpdateObjectFromJson(FolderLayout.class, jo.toString());
              LogHelper.d(TAG, "created FolderLayout  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "FolderLayout", row.realmGet$updated_at_timestamp());

          } else

          //Rosteritem
          if (key.equals("Rosteritem")) {

              LogHelper.d( TAG, "key.equals(Rosteritem)" );
            // Roster rows of every worker are stored; only the ledger and the ownership check
            // below treat them further.
            Rosteritem row = realm.createOrUpdateObjectFromJson(Rosteritem.class, jo.toString());
              LogHelper.d(TAG, "created Rosteritem  UUID=" + row.realmGet$uuid() + " id="+row.realmGet$id() );

            registerToLedger(ledgerMap, "Rosteritem", row.realmGet$updated_at_timestamp());

            // Checked only while the flag is still 0; rows without a worker are skipped, and the
            // first row assigned to the active worker sets the flag.
            if( ownRosterItemsTouched == 0 ){
                if( row.realmGet$worker() != null ){
                    if( activeWorker.realmGet$uuid().equals(row.realmGet$worker().realmGet$uuid() )){
                        ownRosterItemsTouched = 1;
                    }
                }
            }
          } else

          //Workdone
          if (key.equals("Workdone") || key.equals("Ongoing")) {

            // "Ongoing" rows are stored as Workdone and ledgered under "Workdone", so an ongoing
            // sync also moves the Workdone timestamp: a reply row at 900 over a stored 700 leaves
            // 900 in the ledger.
            Workdone row = realm.createOrUpdateObjectFromJson(Workdone.class, jo.toString());
              LogHelper.d(TAG, "created Workdone  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "Workdone", row.realmGet$updated_at_timestamp());

          } else

            //Fuel
            if (key.equals("Fuel")) {

              Fuel row = realm.createOrUpdateObjectFromJson(Fuel.class, jo.toString());
                LogHelper.d(TAG, "created Fuel  UUID=" + row.realmGet$uuid());

              registerToLedger(ledgerMap, "Fuel", row.realmGet$updated_at_timestamp());

            } else

            //FuelFilling
            if (key.equals("FuelFilling")) {

              FuelFilling row = realm.createOrUpdateObjectFromJson(FuelFilling.class, jo.toString());
                LogHelper.d(TAG, "created FuelFilling  UUID=" + row.realmGet$uuid());

              registerToLedger(ledgerMap, "FuelFilling", row.realmGet$updated_at_timestamp());

            } else
            
          
          // FolderType
          // Workobject
          // MutationRequest
          // Planitem
          // Material
          
          //FolderType
          if (key.equals("FolderType")) {

        	  FolderType row = realm.createOrUpdateObjectFromJson(FolderType.class, jo.toString());
              LogHelper.d(TAG, "created FolderType  UUID=" + row.realmGet$uuid());

        	  registerToLedger(ledgerMap, "FolderType", row.realmGet$updated_at_timestamp());

        	  } else
              
              //Workobject
              if (key.equals("Workobject")) {

            	  Workobject row = realm.createOrUpdateObjectFromJson(Workobject.class, jo.toString());
                  LogHelper.d(TAG, "created Workobject  UUID=" + row.realmGet$uuid());

            	  registerToLedger(ledgerMap, "Workobject", row.realmGet$updated_at_timestamp());

            	  } else
            
              //MutationRequest
              if (key.equals("MutationRequest")) {

            	  // Registering even one MutationRequest keeps the final progress event from being
            	  // posted after the loop.
            	  MutationRequest row = realm.createOrUpdateObjectFromJson(MutationRequest.class, jo.toString());
                  LogHelper.d(TAG, "created MutationRequest  UUID=" + row.realmGet$uuid());

            	  registerToLedger(ledgerMap, "MutationRequest", row.realmGet$updated_at_timestamp());

            	  } else
                  
                  //Planitem
                  if (key.equals("Planitem")) {

                	  Planitem row = realm.createOrUpdateObjectFromJson(Planitem.class, jo.toString());
                      LogHelper.d(TAG, "created Planitem  UUID=" + row.realmGet$uuid());

                	  registerToLedger(ledgerMap, "Planitem", row.realmGet$updated_at_timestamp());
                	  // Same ownership check as for Rosteritem, so a plan row assigned to the
                	  // active worker also triggers the notification.
                	  if( ownRosterItemsTouched == 0 ){
                          if( row.realmGet$worker() != null ){
                              if( activeWorker.realmGet$uuid().equals(row.realmGet$worker().realmGet$uuid() )){
                                  ownRosterItemsTouched = 1;
                              }
                          }
                      }
                	  } else
                    
                    //Material
                    if (key.equals("Material")) {

                  	  Material row = realm.createOrUpdateObjectFromJson(Material.class, jo.toString());
                        LogHelper.d(TAG, "created Material  UUID=" + row.realmGet$uuid());

                  	  registerToLedger(ledgerMap, "Material", row.realmGet$updated_at_timestamp());

                  	  } else

                      // SilageTransport
                      if (key.equals("SilageTransport")) {

                          SilageTransport row = realm.createOrUpdateObjectFromJson(SilageTransport.class, jo.toString());
                          LogHelper.d(TAG, "created SilageTransport  UUID=" + row.realmGet$uuid());

                          registerToLedger(ledgerMap, "SilageTransport", row.realmGet$updated_at_timestamp());

                          } else

                    	  //TransportCase
                          if (key.equals("TransportCase")) {

                              TransportCase row = realm.createOrUpdateObjectFromJson(TransportCase.class, jo.toString());
                              LogHelper.d(TAG, "created TransportCase  UUID=" + row.realmGet$uuid());

                              registerToLedger(ledgerMap, "TransportCase", row.realmGet$updated_at_timestamp());

                          } else

                        	  //Fileitem
                              if (key.equals("Fileitem")) {

                                  Fileitem row = realm.createOrUpdateObjectFromJson(Fileitem.class, jo.toString());
                                  LogHelper.d(TAG, "created Fileitem  UUID=" + row.realmGet$uuid());

                                  registerToLedger(ledgerMap, "Fileitem", row.realmGet$updated_at_timestamp());

                              } else
                        	  
                        	//Workplace
                              if (key.equals("Workplace")) {

                                  Workplace row = realm.createOrUpdateObjectFromJson(Workplace.class, jo.toString());
                                  LogHelper.d(TAG, "created Workplace  UUID=" + row.realmGet$uuid());

                                  registerToLedger(ledgerMap, "Workplace", row.realmGet$updated_at_timestamp());

                              } else

                            	//WeldevelObjectRelation
                                  if (key.equals("WeldevelObjectRelation")) {

                                      WeldevelObjectRelation row = realm.createOrUpdateObjectFromJson(WeldevelObjectRelation.class, jo.toString());
                                      LogHelper.d(TAG, "created WeldevelObjectRelation  UUID=" + row.realmGet$uuid());

                                      registerToLedger(ledgerMap, "WeldevelObjectRelation", row.realmGet$updated_at_timestamp());

                                  } else

                            	  //AmountCategory
                                  if (key.equals("AmountCategory")) {

                                      AmountCategory row = realm.createOrUpdateObjectFromJson(AmountCategory.class, jo.toString());
                                      LogHelper.d(TAG, "created AmountCategory  UUID=" + row.realmGet$uuid());

                                      registerToLedger(ledgerMap, "AmountCategory", row.realmGet$updated_at_timestamp());

                                  } else
                            	  
                            	//MaterialCategory
                                  if (key.equals("MaterialCategory")) {

                                      MaterialCategory row = realm.createOrUpdateObjectFromJson(MaterialCategory.class, jo.toString());
                                      LogHelper.d(TAG, "created MaterialCategory  UUID=" + row.realmGet$uuid());

                                      registerToLedger(ledgerMap, "MaterialCategory", row.realmGet$updated_at_timestamp());

                                  } else
                                	//WorkerFactoryCredentials
                                      if (key.equals("WorkerFactoryCredentials")) {

                                          WorkerFactoryCredentials row = realm.createOrUpdateObjectFromJson(WorkerFactoryCredentials.class, jo.toString());
                                          LogHelper.d(TAG, "created WorkerFactoryCredentials  UUID=" + row.realmGet$uuid());

                                          registerToLedger(ledgerMap, "WorkerFactoryCredentials", row.realmGet$updated_at_timestamp());

                                      } else
                                    	  //MaterialUsage
                            	  if (key.equals("MaterialUsage")) {

                            		  MaterialUsage row = realm.createOrUpdateObjectFromJson(MaterialUsage.class, jo.toString());
                                      LogHelper.d(TAG, "created MaterialUsage  UUID=" + row.realmGet$uuid());

                                      registerToLedger(ledgerMap, "MaterialUsage", row.realmGet$updated_at_timestamp());

                                      	  } else
                                          
                                      	  
                                        //Worker
                                        if (key.equals("Worker")) {

                                            // Any stored Worker row causes
                                            // FactoryRequiresUpdateEvent after the loop.
                                            Worker row = realm.createOrUpdateObjectFromJson(Worker.class, jo.toString());
                                            LogHelper.d(TAG, "created Worker  UUID=" + row.realmGet$uuid());

                                            registerToLedger(ledgerMap, "Worker", row.realmGet$updated_at_timestamp());

                                            } else

                                        //Department
                                        if (key.equals("Department")) {

                                          Department row = realm.createOrUpdateObjectFromJson(Department.class, jo.toString());
                                            LogHelper.d(TAG, "created Department  UUID=" + row.realmGet$uuid());

                                          registerToLedger(ledgerMap, "Department", row.realmGet$updated_at_timestamp());

                                          } else

                            //WorkerProperties
                            if (key.equals("WorkerProperties")) {

                              WorkerProperties row = realm.createOrUpdateObjectFromJson(WorkerProperties.class, jo.toString());
                                LogHelper.d(TAG, "created WorkerProperties  UUID=" + row.realmGet$uuid());

                              registerToLedger(ledgerMap, "WorkerProperties", row.realmGet$updated_at_timestamp());

                              } else

                                    //Faultitem
                                    if (key.equals("Faultitem")) {

                                    Faultitem row = realm.createOrUpdateObjectFromJson(Faultitem.class, jo.toString());
                                    LogHelper.d(TAG, "created Faultitem  UUID=" + row.realmGet$uuid());

                                    registerToLedger(ledgerMap, "Faultitem", row.realmGet$updated_at_timestamp());

                                    } else


                                //JourneyFormItem
                                if (key.equals("JourneyFormItem")) {

                                    JourneyFormItem row = realm.createOrUpdateObjectFromJson(JourneyFormItem.class, jo.toString());
                                    LogHelper.d(TAG, "created JourneyFormItem  UUID=" + row.realmGet$uuid());

                                    registerToLedger(ledgerMap, "JourneyFormItem", row.realmGet$updated_at_timestamp());

                                } else

                                    //Notification
                                    if (key.equals("Notification")) {

                                    Notification row = realm.createOrUpdateObjectFromJson(Notification.class, jo.toString());
                                    LogHelper.d(TAG, "created Notification  UUID=" + row.realmGet$uuid());

                                    registerToLedger(ledgerMap, "Notification", row.realmGet$updated_at_timestamp());

                                    }

          // Reached only when the row was handled without an exception; a failure skips it and
          // leaves the transaction to be cancelled after the catch.
          realm.commitTransaction();
        }




      } catch (JSONException jsonException) {
          LogHelper.d(TAG, jsonException.toString());
      } catch (RealmException realmException) {
          LogHelper.d(TAG, realmException.toString());
      }
      // A row that failed inside its transaction leaves it open; cancel it so the next
      // key can begin its own.
      if (realm.isInTransaction()) {
          realm.cancelTransaction();
      }
      doneCount++;
    }

    // The final event depends on ledgerMap, not on the keys: a MutationRequest key with an empty
    // array registers nothing, so (total, total) is still posted.
    if( ledgerMap.containsKey("MutationRequest") == false ){
      EventBus.getDefault().post(new SyncStateReportEvent( totalJSONArrays, totalJSONArrays ));
    } else {
        LogHelper.d(TAG, "ledgerMap.containsKey(MutationRequest)... do not report finito" );
    }

    List<String> entityList = new ArrayList<String>();
    // Each entity gets its own transaction. The worker's row for that entity is found or created,
    // and its last_timestamp is set to this response's newest value, replacing the old one without
    // comparing.
    for (String key : ledgerMap.keySet()) {
      entityList.add(key);

      // False for upload replies, so rows returned by an upload are stored without moving the
      // worker's sync timestamps.
      if (shouldUpdateLedger) {
        realm.beginTransaction();
        int newTime = ledgerMap.get(key);

        LastUpdateLedger result = realm.where(LastUpdateLedger.class).
                equalTo("entity_name", key)
                .equalTo("worker.uuid", activeWorker.realmGet$uuid())
                .findFirst();

        if (result == null) {
          // New rows are linked to the worker and entity name so the sync builders can find them
          // with their worker.uuid query.
          result = realm.createObject(LastUpdateLedger.class);
          result.realmSet$worker(activeWorker);
          result.realmSet$entity_name(key);
        }

        result.realmSet$last_timestamp(newTime);

        LogHelper.d(TAG, key + ", is on ledger with stamp = " + newTime);
        realm.commitTransaction();
      }

    }

    // Raised only when FolderLayout rows were actually stored; an empty FolderLayout array
    // triggers nothing.
    if (ledgerMap.containsKey("FolderLayout") ){
        EventBus.getDefault().post(new FolderLayoutChangedEvent());
    }

    // Workdone here includes rows that arrived under "Ongoing", because they are ledgered as
    // Workdone.
    if (ledgerMap.containsKey("Worker") || ledgerMap.containsKey("Workdone")) {
        LogHelper.d(TAG, "firing FactoryRequiresUpdateEvent ... ");
      EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
    }

    // Raised for plan or roster rows of any worker, unlike the notification below, which needs the
    // active worker's own items.
    if (ledgerMap.containsKey("Planitem") || ledgerMap.containsKey("Rosteritem")) {
      LogHelper.d(TAG, "firing TodoListRequiresUpdateEvent ... ");
      EventBus.getDefault().post(new TodoListRequiresUpdateEvent());
    } else {
      LogHelper.d(TAG, " ... ");
    }

    // Sends the notification only when an item of the active worker arrived, that worker's
    // properties exist, and allow_plan_arrival_notification is true.
    if(ownRosterItemsTouched==1){
      WorkerProperties wProps = SessionManager.getInstance().getWorkerProperties( activeWorker );
      if( wProps != null ){
          if( wProps.realmGet$allow_plan_arrival_notification() == true ){
            Context context = WeldevelApp.getContext();
            WeldevelNotificationManager.getInstance().sendNotification(
                    context.getText(R.string.notif_title_plan_arrived).toString(),
                    context.getText(R.string.notif_content_plan_arrived).toString(),
                    Constants.NOTIFICATION_PLAN_ARRIVAL);
          }
      }

    }

      // Called whenever the method reaches this point, even if some keys failed to parse; upload
      // replies reach it too.
      if( getWeldevelActionCallback() != null ){
          getWeldevelActionCallback().success();
      }
    // Realm objects read through this instance, activeWorker included, cannot be used after this
    // close.
    realm.close();
    LogHelper.d(TAG, "handleSyncResponse method end ...");
  }

  /**
   * Like handleSyncResponse but covering fewer keys. Worker, Ongoing and the later entity types
   * match no branch and commit empty transactions. The final progress event is always posted, and
   * no ownership check or listener call happens.
   */
  public void handleSyncResponse2(JSONObject fullResponse, String actualWorkerUuid, boolean shouldUpdateLedger ) {
    final HashMap<String, Integer> ledgerMap = new HashMap<String, Integer>();

    LogHelper.d(TAG, "Response: " + fullResponse.toString());

    Realm.init( WeldevelApp.getContext() );
    Realm realm = RealmForWeldevel.getRealmNewInstance();

    Worker activeWorker = realm.where( Worker.class ).
            equalTo( "uuid", actualWorkerUuid ).
            findFirst();

    int totalJSONArrays = fullResponse.length();

    Iterator<String> iterator = fullResponse.keys();

    int doneCount = 0;
    while (iterator.hasNext()) {

      String key = iterator.next(); //Rosteritem, Worktype
      LogHelper.d(TAG, " KEY= " + key);

      try {

        JSONArray jsonArray = fullResponse.getJSONArray(key);

        // Posted before the key is processed, as in handleSyncResponse, so doneCount counts only
        // the keys already finished.
        EventBus.getDefault().post( new SyncStateReportEvent( totalJSONArrays, doneCount ));

        for (int i = 0; i < jsonArray.length(); i++) {

          JSONObject jo = jsonArray.getJSONObject(i);



          realm.beginTransaction();

          //Worktype
          if (key.equals("Worktype")) {

            Worktype row = realm.createOrUpdateObjectFromJson(Worktype.class, jo.toString());
            LogHelper.d(TAG, "created Worktype  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "Worktype", row.realmGet$updated_at_timestamp());

          } else

          //Facility
          if (key.equals("Facility")) {

            Facility row = realm.createOrUpdateObjectFromJson(Facility.class, jo.toString());
            LogHelper.d(TAG, "created Facility  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "Facility", row.realmGet$updated_at_timestamp());

          } else

          //Project
          if (key.equals("Project")) {

            Project row = realm.createOrUpdateObjectFromJson(Project.class, jo.toString());
            LogHelper.d(TAG, "created Project  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "Project", row.realmGet$updated_at_timestamp());

          } else

          //Customer
          if (key.equals("Customer")) {

            Customer row = realm.createOrUpdateObjectFromJson(Customer.class, jo.toString());
            LogHelper.d(TAG, "created Customer  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "Customer", row.realmGet$updated_at_timestamp());

          } else

          //CostAccount
          if (key.equals("CostAccount")) {

            CostAccount row = realm.createOrUpdateObjectFromJson(CostAccount.class, jo.toString());
            LogHelper.d(TAG, "created CostAccount  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "CostAccount", row.realmGet$updated_at_timestamp());

          } else

          //MaintenanceUnit
          if (key.equals("MaintenanceUnit")) {

            MaintenanceUnit row = realm.createOrUpdateObjectFromJson(MaintenanceUnit.class, jo.toString());
            LogHelper.d(TAG, "created MaintenanceUnit  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "MaintenanceUnit", row.realmGet$updated_at_timestamp());

          } else

          //FolderLayout
          if (key.equals("FolderLayout")) {

            FolderLayout row = realm.createOrUpdateObjectFromJson(FolderLayout.class, jo.toString());
            LogHelper.d(TAG, "created FolderLayout  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "FolderLayout", row.realmGet$updated_at_timestamp());

          } else

          //Rosteritem
          if (key.equals("Rosteritem")) {

            Rosteritem row = realm.createOrUpdateObjectFromJson(Rosteritem.class, jo.toString());
            LogHelper.d(TAG, "created Rosteritem  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "Rosteritem", row.realmGet$updated_at_timestamp());

          } else

          //Workdone
          if (key.equals("Workdone")) {

            Workdone row = realm.createOrUpdateObjectFromJson(Workdone.class, jo.toString());
            LogHelper.d(TAG, "created Workdone  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "Workdone", row.realmGet$updated_at_timestamp());

          } else

            //Fuel
            if (key.equals("Fuel")) {

              Fuel row = realm.createOrUpdateObjectFromJson(Fuel.class, jo.toString());
              LogHelper.d(TAG, "created Fuel  UUID=" + row.realmGet$uuid());

              registerToLedger(ledgerMap, "Fuel", row.realmGet$updated_at_timestamp());

            } else

            //FuelFilling
            if (key.equals("FuelFilling")) {

              FuelFilling row = realm.createOrUpdateObjectFromJson(FuelFilling.class, jo.toString());
              LogHelper.d(TAG, "created FuelFilling  UUID=" + row.realmGet$uuid());

              registerToLedger(ledgerMap, "FuelFilling", row.realmGet$updated_at_timestamp());

            } else


          //FolderType
          if (key.equals("FolderType")) {

            FolderType row = realm.createOrUpdateObjectFromJson(FolderType.class, jo.toString());
            LogHelper.d(TAG, "created FolderType  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "FolderType", row.realmGet$updated_at_timestamp());

          } else

          //Workobject
          if (key.equals("Workobject")) {

            Workobject row = realm.createOrUpdateObjectFromJson(Workobject.class, jo.toString());
            LogHelper.d(TAG, "created Workobject  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "Workobject", row.realmGet$updated_at_timestamp());

          } else

          //MutationRequest
          if (key.equals("MutationRequest")) {

            MutationRequest row = realm.createOrUpdateObjectFromJson(MutationRequest.class, jo.toString());
            LogHelper.d(TAG, "created MutationRequest  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "MutationRequest", row.realmGet$updated_at_timestamp());

          } else

          //Planitem
          if (key.equals("Planitem")) {

            Planitem row = realm.createOrUpdateObjectFromJson(Planitem.class, jo.toString());
            LogHelper.d(TAG, "created Planitem  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "Planitem", row.realmGet$updated_at_timestamp());

          } else

          //Material
          if (key.equals("Material")) {

            Material row = realm.createOrUpdateObjectFromJson(Material.class, jo.toString());
            LogHelper.d(TAG, "created Material  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "Material", row.realmGet$updated_at_timestamp());

          } else

          //AmountCategory
          if (key.equals("AmountCategory")) {

            AmountCategory row = realm.createOrUpdateObjectFromJson(AmountCategory.class, jo.toString());
            LogHelper.d(TAG, "created AmountCategory  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "AmountCategory", row.realmGet$updated_at_timestamp());

          } else

          //MaterialCategory
          if (key.equals("MaterialCategory")) {

            MaterialCategory row = realm.createOrUpdateObjectFromJson(MaterialCategory.class, jo.toString());
            LogHelper.d(TAG, "created MaterialCategory  UUID=" + row.realmGet$uuid());

            registerToLedger(ledgerMap, "MaterialCategory", row.realmGet$updated_at_timestamp());

          }

          realm.commitTransaction();

        }

      } catch (JSONException jsonException) {
          LogHelper.d(TAG, jsonException.toString());
      } catch (RealmException realmException) {
          LogHelper.d(TAG, realmException.toString());
      }
      // Failed keys are counted too, so the event after the loop can report every array as done.
      doneCount++;
    }


    EventBus.getDefault().post( new SyncStateReportEvent( totalJSONArrays, totalJSONArrays));

    List<String> entityList = new ArrayList<String>();
    for (String key : ledgerMap.keySet()) {
      entityList.add(key);

      if (shouldUpdateLedger) {
        realm.beginTransaction();
        int newTime = ledgerMap.get(key);

        LastUpdateLedger result = realm.where(LastUpdateLedger.class).
                equalTo("entity_name", key)
                .equalTo("worker.uuid", activeWorker.realmGet$uuid())
                .findFirst();

        if (result == null) {
          result = realm.createObject(LastUpdateLedger.class);
          result.realmSet$worker(activeWorker);
          result.realmSet$entity_name(key);
        }

        result.realmSet$last_timestamp(newTime);

        LogHelper.d(TAG, key + ", is on ledger with stamp = " + newTime);
        realm.commitTransaction();
      }

    }

    if (ledgerMap.containsKey("FolderLayout")) {

      EventBus.getDefault().post(new FolderLayoutChangedEvent());
      LogHelper.d(TAG, "EventBus.getDefault().post(new FolderLayoutChangedEvent())");
    }

    // Fires a notification whenever any plan or roster row arrived, regardless of which worker it
    // belongs to or the worker's settings.
    if (ledgerMap.containsKey("Planitem") || ledgerMap.containsKey("Rosteritem")) {

      WeldevelNotificationManager.getInstance().sendNotification("TODO!", "New plan or rosteritem arrived", Constants.NOTIFICATION_PLAN_ARRIVAL);

    }
    realm.close();

    LogHelper.d(TAG, "realm.closed on handleSyncResponse method ...");
  }

  /**
   * Creates a new AsyncHttpClient for each upload; use the three-argument overload to share one
   * client across uploads.
   */
  public void uploadFileitem(Fileitem fileitem, Worker worker) {
    AsyncHttpClient client = new AsyncHttpClient();
    uploadFileitem(fileitem, worker, client);
  }

  /**
   * Records the attempt first, then posts the file as multipart form data, and feeds the JSON
   * reply into handleSyncResponse without touching the ledger.
   */
  public void uploadFileitem(Fileitem fileitem, Worker worker, AsyncHttpClient client) {

    LogHelper.d(TAG, "AsyncHttpResponseHandler uploadFileitem ");

    // Copied as a String for the success callback, which looks the worker up again in its own
    // Realm.
    String actualWorkerUuid = worker.realmGet$uuid();


    // Read before the write below, so a count of 2 becomes 3. The count and the last-try timestamp
    // are saved even when the file is missing or the post later fails.
    int tryTimes = fileitem.realmGet$upload_try_count();

    Realm realm = WeldevelApp.getInstance().getRealmNewInstance();
    realm.beginTransaction();
    fileitem.realmSet$last_upload_try_timestamp(TimeUtils.getCurrentTimestamp());
    fileitem.realmSet$upload_try_count(tryTimes + 1);
    realm.commitTransaction();

    // The file's uuid goes in the path, and the apikey and app version go in the query string.
    String url = WeldevelConfig.apiUrl + "flatapi/upload-fileitem-content";
    url = url + "/" + fileitem.realmGet$uuid();
    url = url + "?apikey=" + worker.realmGet$apikey();
    url = url + "&version=" + BuildConfig.VERSION_CODE;

    client.addHeader("Accept", "application/json");

    // Form fields sent along with the file: device uuid, category key and mime type.
    RequestParams params = new RequestParams();

    File myFile = new File( fileitem.realmGet$device_absolute_path() );

    params.put("device_uuid", DeviceAndSystemManager.getInstance().getDeviceUUID() );
    params.put("category_key", fileitem.realmGet$category_key());
    params.put("mime_type", fileitem.realmGet$mime_type());

    // If the file is missing, nothing is posted; the attempt stays counted.
    try {
      params.put("file", myFile);
    } catch(FileNotFoundException e) {
      LogHelper.d(TAG, "uploadFileitem, no file at " + myFile.getPath());
      realm.close();
      return;
    }

    try {

      // The reply is stored like sync data, but with shouldUpdateLedger false, so the worker's
      // ledger timestamps stay where they were.
      client.post(url, params, new JsonHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            LogHelper.d(TAG, "JsonHttpResponseHandler onSuccess , response=" + response);

          handleSyncResponse(response, actualWorkerUuid, false);

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            // A failure is only logged; the raised try count and timestamp written earlier are all
            // that record it.
            LogHelper.d(TAG, "JsonHttpResponseHandler onFailure " + throwable.getMessage());
        }
      });
    } catch (Exception e) {

    }

    // The post runs asynchronously and its callbacks do not use this Realm, so it can be closed
    // once the request has been handed to the client.
    realm.close();

  }

  public void uploadFileitem_old(final Fileitem actualFileitem, Worker worker) {

    worker.realmGet$company();
    worker.realmGet$uuid();

    RequestQueue queue = this.getRequestQueue();

    String url = "http://httpbin.org/post"; // URL endpoint for upload process
    LogHelper.d(TAG, "VolleyMultipartRequest ... url=" + url);

    VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {

          @Override
          public void onResponse(NetworkResponse response) {
            LogHelper.d(TAG, "VolleyMultipartRequest ... onResponse");
            try {
              JSONObject obj = new JSONObject(new String(response.data));
              Toast.makeText(WeldevelApp.getContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        LogHelper.d(TAG, "VolleyMultipartRequest ... onErrorResponse, error=" + error);
        Toast.makeText(WeldevelApp.getContext(), "error=" + error.getMessage(), Toast.LENGTH_SHORT).show();
      }
    }) {

      /*
			 * If you want to add more parameters with the image
			 * you can do it here
			 * here we have only one parameter with the image
			 * which is tags
			 * */
      @Override
      protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("tags", "tags-value");
        return params;
      }

      /*
			 *pass files using below method
			 * */
      @Override
      protected Map<String, DataPart> getByteData() {
        Map<String, DataPart> params = new HashMap<>();
        params.put("pic", new DataPart(actualFileitem.realmGet$uuid() + ".jpg",
                SyncManager.this.getFileDataFromFile(actualFileitem.realmGet$device_absolute_path())));
        return params;
      }

    };
    queue.add(multipartRequest);
  }

  public byte[] getFileDataFromFile(String absolutePathToFile) {
    File file = new File(absolutePathToFile);
    return getFileDataFromFile(file);
  }

  /**
   * Sizes the array from file.length() and reads exactly that many bytes, so an empty file gives a
   * zero-length array. Any IOException, a missing file included, returns null. Closing the
   * DataInputStream also closes the streams it wraps.
   */
  public byte[] getFileDataFromFile(File file) {
    try {
      byte[] data = new byte[(int) file.length()];
      BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(file));
      try (DataInputStream dataInputStream = new DataInputStream(inputStream)) {
        dataInputStream.readFully(data);
      }
      return data;
    } catch (IOException e) {
      return null;
    }
  }

  // Compresses the bitmap to PNG bytes
  public byte[] getFileDataFromDrawable(Bitmap bitmap) {
    // PNG is lossless, so Android ignores the quality value of 80 for this format.
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
    return byteArrayOutputStream.toByteArray();
  }

  public void executeDeviceIncrementalSync() {
  }
}
