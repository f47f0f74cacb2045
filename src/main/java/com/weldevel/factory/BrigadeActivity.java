/*
 * Shows the brigade's workers with their current work and lets the user start or stop work for a
 * chosen set of them. loadRealtimeData fetches the rows from the server on every onStart and again
 * after each start or stop request, and notifyListChanged redraws them with the selection marked.
 * The selection lives in selectedItemList and is changed by the select-all checkbox and by the
 * adapter's callbacks. The start button opens BrigadeStartDialog, whose choice reaches
 * startWithSettings and then sendStart, while the stop button asks for confirmation before
 * sendStop. Both requests send the selected worker ids and reload the list whatever the outcome.
 */
package com.weldevel.factory;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.factory.adapter.BrigadeWorkAdapter;
import com.weldevel.factory.classes.brigade.BrigadeWorkItem;
import com.weldevel.factory.config.WeldevelConfig;
import com.weldevel.factory.dialog.BrigadeStartDialog;
import com.weldevel.factory.manager.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the adapter's selection listener and the start dialog's listener, so row taps and
 * the dialog's choice all come back to this activity's selection state.
 */
public class BrigadeActivity extends WeldevelAuthRequiredActivity
        implements BrigadeWorkAdapter.BrigadeWorkerSelectionListener, BrigadeStartDialog.BrigadeWorkStartListener {

    public static final String TAG = "BrigadeActivity";

    protected Button buttonStart, buttonStop;
    protected CheckBox checkBoxAll;
    protected String searchQuery;
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView.Adapter mAdapter;

    /**
     * Rows from the most recent realtime response. The field is replaced by a new list on each
     * load, start and stop, so anything still holding an older reference, such as an adapter built
     * earlier, keeps the old rows.
     */
    private List<BrigadeWorkItem> brigadeWorkItemList = new ArrayList<BrigadeWorkItem>();
    /**
     * Workers picked for start or stop. Membership is tested with contains, so whether a selection
     * survives a reload, which builds new row objects, depends on how BrigadeWorkItem defines
     * equality.
     */
    private List<BrigadeWorkItem> selectedItemList = new ArrayList<BrigadeWorkItem>();


    private AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_brigade);

        checkBoxAll = findViewById(R.id.checkbox_all);
        buttonStart = findViewById(R.id.button_start);
        buttonStop = findViewById(R.id.button_stop);
        checkBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each row is added through workerSelected, which skips rows already chosen and
                // redraws after each addition. The call after this branch redraws once more, so
                // that unchecking, which only clears the selection, is shown as well.
                if(isChecked){
                    for(BrigadeWorkItem brigadeWorkItem: brigadeWorkItemList){
                        workerSelected(brigadeWorkItem);
                    }
                }else{
                    selectedItemList.clear();
                }
                notifyListChanged();
            }
        });
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOnStartDialog();
            }
        });
        buttonStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStopConfirmationDialog();
            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        // Tells RecyclerView that changes in the adapter's contents do not change the size of the
        // view itself.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every return to the foreground, so the list is fetched from the server each time
        // the activity becomes visible, not only when it is created.
        loadRealtimeData();

    }

    /**
     * Called back by the start dialog. The body holds the selected worker ids plus an attrs map.
     * Each attribute is added only when the active bundle has it and its flag is set (the
     * worktype, the two facilities and the work object). An attribute left out is simply absent
     * from attrs.
     */
    @Override
    public void startWithSettings(boolean needWorktype, boolean needMainFacility, boolean needSecondaryFacility, boolean needWorkobject) {

        // Worker ids are in selection order. With no selection the array would be empty, but
        // openOnStartDialog does not open the dialog in that case.
        int[] ids = new int[selectedItemList.size()];
        int i = 0;
        for (BrigadeWorkItem brigadeWorkItem : selectedItemList) {
            ids[i] = brigadeWorkItem.getWorkerId();
            i++;
        }

        Map<String, Object> startForm = new HashMap<>();
        startForm.put("worker_ids", ids);

        Map<String, Object> attrs = new HashMap<>();

        // Each attribute becomes a nested map of id, name and uuid. For example, with only
        // needWorktype set and a worktype present, attrs holds just the key worktype.
        if (needWorktype && getActiveParametersBundle().getWorktype() != null) {
            Map<String, Object> worktype = new HashMap<>();
            worktype.put("id", getActiveParametersBundle().getWorktype().getId());
            worktype.put("name", getActiveParametersBundle().getWorktype().getName());
            worktype.put("uuid", getActiveParametersBundle().getWorktype().getUuid());
            attrs.put("worktype", worktype);
        }
        if (needMainFacility && getActiveParametersBundle().getMain_facility() != null) {
            Map<String, Object> main_facility = new HashMap<>();
            main_facility.put("id", getActiveParametersBundle().getMain_facility().getId());
            main_facility.put("name", getActiveParametersBundle().getMain_facility().getName());
            main_facility.put("uuid", getActiveParametersBundle().getMain_facility().getUuid());
            attrs.put("main_facility", main_facility);
        }

        if (needSecondaryFacility && getActiveParametersBundle().getSecondary_facility() != null) {
            Map<String, Object> secondary_facility = new HashMap<>();
            secondary_facility.put("id", getActiveParametersBundle().getSecondary_facility().getId());
            secondary_facility.put("name", getActiveParametersBundle().getSecondary_facility().getName());
            secondary_facility.put("uuid", getActiveParametersBundle().getSecondary_facility().getUuid());
            attrs.put("secondary_facility", secondary_facility);
        }

        if (needWorkobject && getActiveParametersBundle().getWorkobject() != null) {
            Map<String, Object> workobject = new HashMap<>();
            workobject.put("id", getActiveParametersBundle().getWorkobject().getId());
            workobject.put("name", getActiveParametersBundle().getWorkobject().getName());
            workobject.put("uuid", getActiveParametersBundle().getWorkobject().getUuid());
            attrs.put("workobject", workobject);
        }

        // attrs is always put, so the body carries an empty attrs object when no flag is set or no
        // flagged attribute exists.
        startForm.put("attrs", attrs);

        sendStart(startForm);

    }


    public void openOnStartDialog() {
        // With nothing selected, a failure message is shown and no dialog opens. The stop dialog
        // uses the same guard.
        if (selectedItemList.size() == 0) {
            Message.failure(BrigadeActivity.this, getString(R.string.msg_please_select_workers));
            return;
        }
        BrigadeStartDialog brigadeStartDialog = new BrigadeStartDialog();
        // The dialog gets the session's active bundle and calls startWithSettings on this activity
        // with the flags the user chose.
        brigadeStartDialog.setActiveParametersBundle(SessionManager.getInstance().getActiveParametersbundle());
        brigadeStartDialog.setBrigadeWorkStartListener(this);
        brigadeStartDialog.show(getSupportFragmentManager(), "WorkdoneStartStopDialog");

    }

    public void openStopConfirmationDialog() {
        if (selectedItemList.size() == 0) {
            Message.failure(BrigadeActivity.this, getString(R.string.msg_please_select_workers));
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.stop_brigade_members_work_confirmation);
        // Only the positive button sends a request. The negative button's empty listener just lets
        // the dialog close and leaves the selection as it is.
        builder.setPositiveButton(R.string.stop, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendStop();
            }
        });
        builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void notifyListChanged() {
        // The layout manager's scroll state is saved here and restored after the adapter is
        // replaced, because setting a new adapter would otherwise reset the list to its top.
        Parcelable recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();

        // Copies selection membership into each row's selected flag, so the adapter built below
        // receives rows whose flags match selectedItemList.
        for (BrigadeWorkItem brigadeWorkItem : brigadeWorkItemList) {
            if (selectedItemList.contains(brigadeWorkItem)) {
                brigadeWorkItem.setSelected(true);

            } else {
                brigadeWorkItem.setSelected(false);
            }
            LogHelper.d(TAG, "brigadeWorkItem.worker_fullname=" + brigadeWorkItem.getWorkerFullname());

        }

        // A new adapter is built on every change rather than updating the old one, so it always
        // wraps the current brigadeWorkItemList object, even after that field has been replaced.
        mAdapter = new BrigadeWorkAdapter(brigadeWorkItemList, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);

    }

    @Override
    public void startOneWorker(BrigadeWorkItem brigadeWorkItem) {
        // A per-row start replaces any multi-selection with just this worker before the dialog
        // opens, so the request covers only that worker.
        selectedItemList.clear();
        selectedItemList.add(brigadeWorkItem);
        openOnStartDialog();
    }

    @Override
    public void workerSelected(BrigadeWorkItem brigadeWorkItem) {
        // Duplicates are ignored, and the list is redrawn only when the selection actually
        // changes. workerDeselected follows the same rule.
        if (!selectedItemList.contains(brigadeWorkItem)) {
            selectedItemList.add(brigadeWorkItem);
            notifyListChanged();
        }
    }


    @Override
    public void workerDeselected(BrigadeWorkItem brigadeWorkItem) {
        if (selectedItemList.contains(brigadeWorkItem)) {
            selectedItemList.remove(brigadeWorkItem);
            notifyListChanged();
        }
    }


    public void sendStart(Map startForm) {

        String apiKeyParam = SessionManager.getInstance().getActiveWorker().getApikey();
        // The URL is apiUrl plus the endpoint path, with the api key and the build's version code
        // as query parameters. The literal '?' means indexOf below always finds a position, so
        // substring never receives -1.
        String url = WeldevelConfig.apiUrl + "workers/brigade/start?apikey=" + apiKeyParam;
        url = url + "&version=" + BuildConfig.VERSION_CODE;

        // the query carries the api key, so only the path is logged
        LogHelper.d(TAG, "url=" + url.substring(0, url.indexOf('?')));

        WeldevelApp.getRealm();

        RequestQueue queue = WeldevelApp.getRequestQueue();


        int[] ids = new int[selectedItemList.size()];
        int i = 0;
        for (BrigadeWorkItem brigadeWorkItem : selectedItemList) {
            ids[i] = brigadeWorkItem.getWorkerId();
            i++;
        }


        // Android's org.json wraps the nested attrs maps into objects and the int array into a
        // JSON array, giving for example {"worker_ids":[4,7],"attrs":{}}.
        JSONObject jsonObject = new JSONObject(startForm);

        // Resetting the field does not touch the adapter, which keeps showing the old rows until
        // the reload started by the response calls notifyListChanged.
        brigadeWorkItemList = new ArrayList<>();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.PUT,
                url,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    // Volley delivers these callbacks on the main thread, so fields and views can
                    // be changed here directly.
                    @Override
                    public void onResponse(JSONObject response) {

                        LogHelper.d(TAG, response.toString());

                        // Both success and error reload the realtime list, so after any outcome
                        // the screen shows the server's current state.
                        loadRealtimeData();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        LogHelper.d(TAG, error.toString());

                        loadRealtimeData();
                    }
                }
        ) {
            @Override
            public Map getHeaders() throws AuthFailureError {
                // Only an Accept header is set here. The JSON content type comes from
                // JsonObjectRequest's body content type, not from this map.
                HashMap headers = new HashMap();
                headers.put("Accept", "*/*");
                return headers;
            }
        };

        queue.add(jsonObjectRequest);
    }


    public void sendStop() {

        String apiKeyParam = SessionManager.getInstance().getActiveWorker().getApikey();
        String url = WeldevelConfig.apiUrl + "workers/brigade/stop?apikey=" + apiKeyParam;
        url = url + "&version=" + BuildConfig.VERSION_CODE;

        // the query carries the api key, so only the path is logged
        LogHelper.d(TAG, "url=" + url.substring(0, url.indexOf('?')));

        WeldevelApp.getRealm();

        RequestQueue queue = WeldevelApp.getRequestQueue();


        int[] ids = new int[selectedItemList.size()];
        int i = 0;
        for (BrigadeWorkItem brigadeWorkItem : selectedItemList) {
            ids[i] = brigadeWorkItem.getWorkerId();
            i++;
        }

        LogHelper.d(TAG, "ids.length=" + ids.length);


        Map<String, Object> stopForm = new HashMap<>();
        // Stop sends only the selected worker ids, for example {"worker_ids":[4,7]}, with no
        // attrs. It uses the same PUT, logging and reload-on-any-outcome pattern as sendStart.
        stopForm.put("worker_ids", ids);


        JSONObject jsonObject = new JSONObject(stopForm);

        brigadeWorkItemList = new ArrayList<>();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.PUT,
                url,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        LogHelper.d(TAG, response.toString());

                        loadRealtimeData();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        LogHelper.d(TAG, error.toString());

                        loadRealtimeData();

                    }
                }
        ) {
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Accept", "*/*");
                return headers;
            }
        };

        queue.add(jsonObjectRequest);
    }

    public void loadRealtimeData() {

        String apiKeyParam = SessionManager.getInstance().getActiveWorker().getApikey();
        String url = WeldevelConfig.apiUrl + "workers/brigade/realtime?apikey=" + apiKeyParam;
        url = url + "&version=" + BuildConfig.VERSION_CODE;

        // the query carries the api key, so only the path is logged
        LogHelper.d(TAG, "url=" + url.substring(0, url.indexOf('?')));

        WeldevelApp.getRealm();

        RequestQueue queue = WeldevelApp.getRequestQueue();

        // The field is reset before the request and again when its response comes, so the list
        // holds only rows from the latest response, also when two loads overlap.
        brigadeWorkItemList = new ArrayList<>();

        // A GET with no body. The response must be a JSON array in which each element is an object
        // holding a worker object and a realtime object.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        LogHelper.d(TAG, response.toString());
                        brigadeWorkItemList = new ArrayList<>();

                        // Every field below is read with a getter that throws JSONException when
                        // the key is missing or has the wrong type, so such an element is logged
                        // and skipped while the others are kept. For example, three elements where
                        // the second lacks realtime give two rows.
                        for (int i = 0; i < response.length(); i++) {

                            BrigadeWorkItem brigadeWorkItem = new BrigadeWorkItem();

                            try {
                                JSONObject jsonObject = response.getJSONObject(i);
                                JSONObject workerJsonObject = jsonObject.getJSONObject("worker");
                                JSONObject realtimeJsonObject = jsonObject.getJSONObject("realtime");

                                brigadeWorkItem.setWorkerFullname(workerJsonObject.getString("fullname"));
                                brigadeWorkItem.setWorkerUuid(workerJsonObject.getString("uuid"));
                                brigadeWorkItem.setWorkerId(workerJsonObject.getInt("id"));
                                brigadeWorkItem.setWorkdoneId(realtimeJsonObject.getInt("workdone_id"));
                                brigadeWorkItem.setStartTimestamp(realtimeJsonObject.getInt("start_timestamp"));
                                brigadeWorkItem.setWorktypeName(realtimeJsonObject.getString("worktype_name"));
                                brigadeWorkItem.setMainFacilityName(realtimeJsonObject.getString("main_facility_name"));
                                brigadeWorkItem.setSecondaryFacilityName(realtimeJsonObject.getString("secondary_facility_name"));
                                brigadeWorkItem.setWorkobjectName(realtimeJsonObject.getString("workobject_name"));

                                brigadeWorkItemList.add(brigadeWorkItem);

                            } catch (JSONException e) {

                                LogHelper.d(TAG, "json_exception=" + e.toString());

                            }
                        }

                        // Redraws after parsing. Selection flags are reapplied from
                        // selectedItemList, so previously chosen workers stay marked when their
                        // new rows compare equal.
                        notifyListChanged();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed load only logs. The screen keeps the previous adapter's rows,
                        // while the field stays the empty list set before the request.
                        error.printStackTrace();
                        LogHelper.d(TAG, "brigade_error" + error.toString());

                    }
                }
        ) {
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Accept", "*/*");
                return headers;
            }
        };

        queue.add(jsonArrayRequest);
    }


}
