/*
 * Turns a JsonDiff into a stored MutationRequest and posts it to the server with Volley.
 * createAndBroadcastMutationRequest writes the request in a Realm transaction and, when a worker
 * is given, calls broadcastMutationRequest. The server's response is then handed to SyncManager.
 * The single instance has one Realm field, and every getInstance call replaces it, so work uses
 * whichever Realm was passed in last.
 */
package com.weldevel.factory.manager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.GsonBuilder;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.factory.BuildConfig;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.config.WeldevelConfig;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Sends local changes upstream. Each change (the JsonDiff of one entity) is stored as a
 * MutationRequest with id 0 and broadcast at once. The server answers in sync format with the
 * request under its server id, which handleSyncResponse stores; requests still at id 0 are
 * broadcast again by PeriodicTaskManager.
 */
public class MutationRequestManager {

    public static final String TAG = "MutationRequestManager";

    private static MutationRequestManager instance;

    /**
     * Replaced by every getInstance call. getJsonString and createAndBroadcastMutationRequest use
     * whatever Realm was set last.
     */
    protected Realm realm;

    private MutationRequestManager() {
    }

    /**
     * The instance is created lazily, but the given Realm is set on every call, not only on the
     * first.
     */
    public static MutationRequestManager getInstance(Realm realm) {
        if (instance == null) {
            instance = new MutationRequestManager();
        }
        instance.setRealm(realm);
        return instance;
    }

    /**
     * Hands out the shared instance with a fresh Realm for the calling thread.
     */
    public static MutationRequestManager getInstance() {
        return getInstance(RealmForWeldevel.getRealmNewInstance());
    }

    public Realm getRealm() {
        return realm;
    }

    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    /**
     * JSON of the object with the model field names as keys, the same names the sync uses. A
     * managed object is copied out of Realm first. Null fields are written as null, so a cleared
     * field shows in the JsonDiff and reaches the server. Null gives null.
     */
    public String getJsonString(RealmObject realmObject) {
        if (realmObject == null) {
            return null;
        }
        // copyFromRealm gives a detached copy, so Gson reads plain field values rather than a live
        // managed object.
        RealmObject plainObject = realmObject.isManaged() ? getRealm().copyFromRealm(realmObject) : realmObject;
        return new GsonBuilder().serializeNulls().create().toJson(plainObject);
    }

    /**
     * Stores the diff as a MutationRequest (id 0, entity name and uuid from the diff) and
     * broadcasts it. Nothing is stored when the diff is empty. A request without a worker is
     * stored but not sent, since only a worker's apikey can authorise it.
     */
    public void createAndBroadcastMutationRequest(JsonDiff jsonDiff, Worker worker) {
        String mutationJson = jsonDiff.getDiff();
        if (mutationJson == null) {
            LogHelper.d(TAG, "no change in " + jsonDiff.getEntityName() + ", nothing to send");
            return;
        }

        Realm realm = getRealm();
        realm.beginTransaction();
        // The primary key is a new random UUID, so each call stores a separate request, even for
        // the same entity.
        MutationRequest mutationRequest = realm.createObject(MutationRequest.class, UUID.randomUUID().toString());
        mutationRequest.worker = worker;
        mutationRequest.entity_name = jsonDiff.getEntityName();
        mutationRequest.entity_uuid = jsonDiff.getEntityUuid();
        mutationRequest.mutation_json = mutationJson;
        // The timestamp is taken when the request is stored, and the payload sends this stored
        // value, so a resend carries the original time.
        mutationRequest.created_at_timestamp = TimeUtils.getCurrentTimestamp();
        realm.commitTransaction();

        LogHelper.d(TAG, "stored MutationRequest " + mutationRequest.getUuid() + " for " + mutationRequest.entity_name);

        // The request is already committed by now. Sending is skipped because
        // broadcastMutationRequest reads the worker's uuid and apikey.
        if (worker == null) {
            return;
        }
        broadcastMutationRequest(mutationRequest);
    }

    /**
     * POSTs the request to flatapi/mutation-request with its worker's apikey. The answer goes to
     * SyncManager.handleSyncResponse without moving the ledger; on failure the request keeps id 0
     * and is sent again later.
     */
    public void broadcastMutationRequest(MutationRequest mutationRequest) {
        Worker worker = mutationRequest.getWorker();
        // Copied into a final String so the response callback does not need the Realm object.
        final String workerUuid = worker.getUuid();

        // The apikey travels in the query string. version is the app's build code; for example,
        // VERSION_CODE 42 adds &version=42.
        String url = WeldevelConfig.apiUrl + "flatapi/mutation-request?apikey=" + worker.getApikey();
        url = url + "&version=" + BuildConfig.VERSION_CODE;

        // The body carries the stored fields unchanged. mutation_json is sent as a string value,
        // not as nested JSON.
        Map<String, Object> payload = new HashMap<>();
        payload.put("uuid", mutationRequest.getUuid());
        payload.put("entity_name", mutationRequest.entity_name);
        payload.put("entity_uuid", mutationRequest.entity_uuid);
        payload.put("mutation_json", mutationRequest.mutation_json);
        payload.put("created_at_timestamp", mutationRequest.created_at_timestamp);

        RequestQueue queue = WeldevelApp.getRequestQueue();
        queue.add(new JsonObjectRequest(Request.Method.POST, url, new JSONObject(payload),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        SyncManager.getInstance().handleSyncResponse(response, workerUuid, false);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogHelper.d(TAG, "broadcast failed, kept for the next run: " + error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Replaces Volley's default headers with just Accept. The JSON content type comes
                // from JsonObjectRequest's body content type, not from this map.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "*/*");
                return headers;
            }
        });
    }
}
