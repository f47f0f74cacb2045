package com.weldevel.factory.manager;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.factory.BuildConfig;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.config.WeldevelConfig;
import com.weldevel.factory.event.SyncStateReportEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TakeTodoitemManager {

    public static final String TAG = "TakeTodoitemManager";

    protected Context context;


    public TakeTodoitemManager() {
    }

    private RequestQueue requestQueue;
    /**
     * Built from the application context, so the queue is not tied to the lifetime of the context
     * passed to sendRequest.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(WeldevelApp.getContext());
        }

        return requestQueue;
    }


    public void sendRequest(Context context,final Worker currentWorker, final String item_type, String item_uuid) {

        LogHelper.d(TAG, "lifecycle, sendRequest called ");
        currentWorker.getCompany();
        // Copied into a final String, so the response listener works with a plain value instead of
        // the Worker object.
        final String actualWorkerUuid = currentWorker.getUuid();
        RequestQueue queue = getRequestQueue();
        String url = WeldevelConfig.apiUrl + "flatapi/take-todoitem?apikey=";
        url = url + currentWorker.getApikey();
        url += "&version=" + BuildConfig.VERSION_CODE;

        url += "&item_type=" + item_type;
        url += "&item_uuid=" + item_uuid;

        // keep the api key out of the log
        LogHelper.d(TAG, "url=" + url.replace("apikey=" + currentWorker.getApikey(), "apikey=***"));
        RealmForWeldevel.getRealmNewInstance().close();

        // Request a JSON response from the provided URL.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        SyncManager syncManager = SyncManager.getInstance();

                        // The reply goes through the same handling as a sync response for the uuid
                        // captured above.
                        syncManager.handleSyncResponse(response, actualWorkerUuid, false);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                LogHelper.d(TAG, error.toString());

                // report the error to user
                EventBus.getDefault().post(new SyncStateReportEvent(1, 1));
                LogHelper.d(TAG, ".getDefault().post(new SyncStateReportEvent( 1, 1  ))");

            }
        }) {
            @Override
            public Map getHeaders() throws AuthFailureError {
                // Overriding getHeaders sends only an Accept header on this request.
                HashMap headers = new HashMap();
                headers.put("Accept", "*/*");
                return headers;
            }
        };


        int socketTimeout = 6000; // 6 seconds
        // Allows at most two attempts. The first times out after 6000 ms; with the default backoff
        // multiplier of 1 the retry waits up to 12000 ms.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        request.setRetryPolicy(retryPolicy);

        // Add the request to the RequestQueue.
        queue.add(request);

    }

}
