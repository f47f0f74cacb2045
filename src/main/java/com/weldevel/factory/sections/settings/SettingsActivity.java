/*
 * Hosts the settings screen inside the drawer layout and, while started, listens on the default
 * EventBus for device company changes. When the device is a company device with a company set, it
 * posts to the load-company-data endpoint with the logged worker's apikey. It then upserts the
 * returned worker in Realm and keeps that worker's apikey in default shared preferences under
 * COMPANY_WORKER_APIKEY. In the other cases it removes that key. Each stop broadcasts the logged
 * worker's properties before unregistering from the bus.
 */
package com.weldevel.factory.sections.settings;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.model.DeviceSettings;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.BuildConfig;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.config.WeldevelConfig;
import com.weldevel.factory.event.DeviceCompanyChangedEvent;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class SettingsActivity extends DrawerAwareActivity {
    public static String TAG = "SettingsActivity";

    protected SettingsFragment settingsFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is looked up after setContentView, because findViewById searches the layout
        // inflated there.
        initDrawer(toolbar);

        settingsFragment = new SettingsFragment();
        // Puts a fresh SettingsFragment into settings_container, replacing any fragment already
        // there; reloadFragment runs the same transaction later.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.settings_container, new SettingsFragment())
                .commit();

        setTitle(getString(R.string.menu_settings));

        showLang("onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        showLang("onStart");

        // Registering here and unregistering in onStop limits company change events to the time
        // the activity is started.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        // Runs before the unregister and before super.onStop, so the properties go out on every
        // stop of this screen.
        SessionManager.getInstance().broadcastLoggedWorkerProperties();

        EventBus.getDefault().unregister(this);

        super.onStop();
    }


    /**
     * Both the company-device flag and a non-null company are needed to load company data. In
     * every other case the stored company apikey is dropped.
     */
    @Subscribe
    public void onDeviceCompanyChangedEvent(DeviceCompanyChangedEvent deviceCompanyChangedEvent) {
        DeviceAndSystemManager deviceAndSystemManager = DeviceAndSystemManager.getInstance();
        DeviceSettings deviceSettings = deviceAndSystemManager.getDeviceSettings();
        if (deviceSettings.realmGet$is_company_device() && deviceSettings.realmGet$device_company() != null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            // With no logged worker nothing is loaded, and any stored company apikey stays as it
            // was.
            if (worker != null) {
                loadDeviceCompanyData(worker.realmGet$apikey());
            }
        } else {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // commit writes synchronously, so the key is already gone when this handler returns.
            prefs.edit()
                    .remove("COMPANY_WORKER_APIKEY")
                    .commit();
        }
    }

    /**
     * The response body is read as a worker object. On success it is inserted or updated in Realm,
     * and its apikey is stored as COMPANY_WORKER_APIKEY. Any Volley error is logged and shows the
     * generic failure message to the user.
     */
    private void loadDeviceCompanyData(String apikey) {

        String endpoint = WeldevelConfig.apiUrl + "flatapi/load-company-data";
        String url = endpoint + "?apikey=" + apikey + "&version=" + BuildConfig.VERSION_CODE;

        // Only the endpoint is logged, not the full url carrying the apikey and version.
        LogHelper.d(TAG, "url=" + endpoint);

        // Declared final so the response listener below can open and commit its transaction on
        // this Realm.
        final Realm realm = WeldevelApp.getRealm();
        RequestQueue queue = WeldevelApp.getRequestQueue();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(new HashMap<String, String>()),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // createOrUpdateObjectFromJson has to run inside a write transaction; it
                        // updates an existing worker with the same primary key or inserts a new
                        // one.
                        realm.beginTransaction();
                        Worker worker = realm.createOrUpdateObjectFromJson(Worker.class, response);
                        LogHelper.d(TAG, "worker UUID=" + worker.realmGet$uuid());

                        realm.commitTransaction();
                        // The saved apikey is the one in the response, not necessarily the one
                        // sent in the url.
                        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this);
                        defaultSharedPreferences.edit()
                                .putString("COMPANY_WORKER_APIKEY", worker.realmGet$apikey())
                                .commit();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LogHelper.d(TAG, error.toString());
                Message.failure(SettingsActivity.this, getString(R.string.msg_failure));
                if (error instanceof ClientError) {
                }
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map getHeaders() throws AuthFailureError {
                // Only an Accept header is added here; the request body and its content type come
                // from JsonObjectRequest.
                HashMap headers = new HashMap();
                headers.put("Accept", "*/*");

                return headers;
            }
        };

        queue.add(jsonObjReq);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Logs the language of the new configuration before the superclass handles the change.
        LogHelper.d(TAG, "onConfigurationChanged: " + newConfig.locale.getLanguage());
        super.onConfigurationChanged(newConfig);
    }


    /**
     * finish followed by startActivity with the same intent brings up a new instance of this
     * screen; the "after" log still runs in the finishing instance.
     */
    public void reloadActivity() {
        showLang("reloadActivity before");

        finish();
        startActivity(getIntent());

        showLang("reloadActivity after");
    }

    /**
     * Rebuilds the preference screen and its summaries by swapping in a new fragment, without
     * restarting the activity.
     */
    public void reloadFragment() {
        showLang("reloadActivity");
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.settings_container, new SettingsFragment())
                .commit();
    }

}
