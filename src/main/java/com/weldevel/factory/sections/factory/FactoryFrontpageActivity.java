package com.weldevel.factory.sections.factory;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.model.Department;
import com.weldevel.core.model.DeviceSettings;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.BuildConfig;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.WeldevelBaseActivity;
import com.weldevel.factory.adapter.FactoryFolderAdapter;
import com.weldevel.factory.classes.FactoryFolder;
import com.weldevel.factory.classes.TimeTickerClock;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.config.WeldevelConfig;
import com.weldevel.factory.dialog.FactoryWorkStartStopEditDialog;
import com.weldevel.factory.dialog.LoginDialog;
import com.weldevel.factory.event.FactoryRequiresUpdateEvent;
import com.weldevel.factory.event.OpenStartDialogEvent;
import com.weldevel.factory.event.OpenStopDialogEvent;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.SyncManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.sections.settings.SettingsActivity;
import com.weldevel.factory.sections.todo.TodoActivity;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The factory front page and launcher: one card per worker of the device company, green with a
 * running clock while the worker works, yellow while paused, grey otherwise. Workers log in
 * through the LoginDialog (PIN, card or password); after the loading sync the page comes back with
 * FROM_LOGIN and opens the start/stop dialog. A worker left logged in here is logged out when the
 * long timer runs out.
 */
public class FactoryFrontpageActivity extends WeldevelBaseActivity {

    public static final String TAG = "FactoryFrontpageActivity";

    public static final String FROM_LOGIN = "FROM_LOGIN";

    /**
     * Idle time after which a worker left logged in on this page is logged out.
     */
    public static final long LONG_TIMER_MILLIS = 60000;

    private static final int CARD_COLUMNS = 3;

    private RecyclerView recyclerView;
    private CountDownTimer longTimer;

    public interface FolderClickListener {
        void onFolderClick(FactoryFolder factoryFolder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.d(TAG, "lifecycle, onCreate");
        setContentView(R.layout.activity_factory_frontpage);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, CARD_COLUMNS));

        handleFromLogin(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleFromLogin(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        reloadWorkerCards();
        invalidateOptionsMenu();

        if (getLoggedUser() != null) {
            restartLongTimer();
        }

        // Brings the company's workers, their roster items and ongoing works up to date.
        Worker companyWorker = DeviceAndSystemManager.getInstance().getCompanyWorker();
        if (companyWorker != null) {
            SyncManager.getInstance().executeOngoingSync(companyWorker, "Rosteritem,Ongoing,Worker,WorkerFactoryCredentials");
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        TimeTickerClock.stop();
        stopLongTimer();
        super.onStop();
    }

    /**
     * After a login the loading screen comes back here with FROM_LOGIN: the logged worker gets
     * the start/stop dialog. The extra is removed once read, so it acts only once.
     */
    protected void handleFromLogin(Intent intent) {
        if (intent.getBooleanExtra(FROM_LOGIN, false)) {
            intent.removeExtra(FROM_LOGIN);
            if (SessionManager.getInstance().getLoggedWorker() != null) {
                new FactoryWorkStartStopEditDialog().show(getSupportFragmentManager(), FactoryWorkStartStopEditDialog.TAG);
            }
        }
    }

    /**
     * Rebuilds the cards from the workers and their ongoing works.
     */
    public void reloadWorkerCards() {
        List<FactoryFolder> factoryFolders = new ArrayList<>();
        WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
        int displayRule = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext())
                .getInt("list_worker_display_rule", Constants.DISPLAY_RULE_ALL_COMPANY_WORKERS);

        for (Worker worker : getCompanyWorkers(displayRule)) {
            Workdone ongoing = workdoneManager.getOngoing(worker);
            if (ongoing != null) {
                factoryFolders.add(new FactoryFolder(ongoing));
            } else if (displayRule != Constants.DISPLAY_RULE_ONLY_WORKING_AND_SCHEDULED
                    || workdoneManager.getRosteritemForCurrentStamp(worker) != null) {
                factoryFolders.add(new FactoryFolder(worker));
            }
        }
        LogHelper.d(TAG, "cards=" + factoryFolders.size());
        recyclerView.setAdapter(new FactoryFolderAdapter(factoryFolders, new FolderClickListener() {
            @Override
            public void onFolderClick(FactoryFolder factoryFolder) {
                // A tap on any card opens the login; the PIN or card tells who logs in.
                openLoginDialog();
            }
        }));
    }

    /**
     * The workers of the device company, without the company worker (the device's own account);
     * with the department rule only those of the department chosen in the settings.
     */
    protected List<Worker> getCompanyWorkers(int displayRule) {
        List<Worker> workers = new ArrayList<>();
        DeviceAndSystemManager deviceAndSystemManager = DeviceAndSystemManager.getInstance();
        Worker companyWorker = deviceAndSystemManager.getCompanyWorker();
        if (companyWorker == null || companyWorker.company == null) {
            return workers;
        }

        RealmQuery<Worker> query = WeldevelApp.getRealm().where(Worker.class)
                .equalTo("company.uuid", companyWorker.company.uuid)
                .equalTo("is_deleted", false);

        Department department = deviceAndSystemManager.getActiveDepartment();
        if (displayRule == Constants.DISPLAY_RULE_DEPARTMENT_BASED && department != null) {
            query = query.equalTo("department_obj.uuid", department.uuid);
        }

        for (Worker worker : query.sort("firstname").findAll()) {
            if (!worker.uuid.equals(companyWorker.uuid)) {
                workers.add(worker);
            }
        }
        return workers;
    }

    public void openLoginDialog() {
        new LoginDialog().show(getSupportFragmentManager(), LoginDialog.TAG);
    }

    /**
     * First setup of the terminal: logs in with username and password, loads the company worker
     * of that worker's company, binds this device to the company and syncs the company data.
     * Nobody stays logged in.
     */
    public void factoryInitialLogin(final String username, final String password) {
        String endpoint = WeldevelConfig.apiUrl + "flatapi/login";
        LogHelper.d(TAG, "url=" + endpoint);

        final Realm realm = WeldevelApp.getRealm();
        RequestQueue requestQueue = WeldevelApp.getRequestQueue();

        Map<String, String> params = new HashMap<String, String>();
        params.put("username", username);
        params.put("password", password);

        requestQueue.add(new JsonObjectRequest(
                Request.Method.POST,
                endpoint,
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        realm.beginTransaction();
                        Worker worker = realm.createOrUpdateObjectFromJson(Worker.class, response);
                        realm.commitTransaction();
                        LogHelper.d(TAG, "worker UUID=" + worker.uuid);

                        loadDeviceCompanyData(worker);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogHelper.d(TAG, error.toString());
                        Message.failure(FactoryFrontpageActivity.this, getString(R.string.msg_login_failed));
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "*/*");
                return headers;
            }
        });
    }

    /**
     * Fetches the company worker with the apikey of the worker who logged in, as the company
     * device setting does, and makes this a device of that worker's company.
     */
    protected void loadDeviceCompanyData(final Worker worker) {
        String endpoint = WeldevelConfig.apiUrl + "flatapi/load-company-data";
        LogHelper.d(TAG, "url=" + endpoint);
        String url = endpoint + "?apikey=" + worker.apikey + "&version=" + BuildConfig.VERSION_CODE;

        final Realm realm = WeldevelApp.getRealm();
        RequestQueue requestQueue = WeldevelApp.getRequestQueue();

        requestQueue.add(new JsonObjectRequest(
                Request.Method.POST,
                url,
                new JSONObject(new HashMap<String, String>()),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Read before the transaction, because it may open its own one.
                        DeviceSettings deviceSettings = DeviceAndSystemManager.getInstance().getDeviceSettings();

                        realm.beginTransaction();
                        Worker companyWorker = realm.createOrUpdateObjectFromJson(Worker.class, response);
                        deviceSettings.is_company_device = true;
                        deviceSettings.device_company = worker.company;
                        realm.commitTransaction();

                        PreferenceManager.getDefaultSharedPreferences(FactoryFrontpageActivity.this)
                                .edit()
                                .putString(Constants.COMPANY_WORKER_APIKEY, companyWorker.apikey)
                                .commit();

                        Message.success(FactoryFrontpageActivity.this, getString(R.string.default_success_msg));

                        // The full sync brings the company data, the ongoing sync the workers;
                        // their arrival rebuilds the cards through FactoryRequiresUpdateEvent.
                        SyncManager syncManager = SyncManager.getInstance();
                        syncManager.executeFullSync(companyWorker);
                        syncManager.executeOngoingSync(companyWorker, "Rosteritem,Ongoing,Worker,WorkerFactoryCredentials");
                        reloadWorkerCards();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogHelper.d(TAG, error.toString());
                        Message.failure(FactoryFrontpageActivity.this, getString(R.string.msg_login_failed));
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "*/*");
                return headers;
            }
        });
    }

    /**
     * (Re)starts the idle countdown of a worker left logged in on this page.
     */
    public void restartLongTimer() {
        stopLongTimer();
        longTimer = new CountDownTimer(LONG_TIMER_MILLIS, LONG_TIMER_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                LogHelper.d(TAG, "long timer finished, logging out");
                doLogoutAndGoLoginPage();
            }
        }.start();
    }

    public void stopLongTimer() {
        if (longTimer != null) {
            longTimer.cancel();
            longTimer = null;
        }
    }

    /**
     * This page is the login page: the session ends and the cards are shown again, without
     * opening another front page.
     */
    @Override
    public void doLogoutAndGoLoginPage() {
        stopLongTimer();
        deleteActiveSession();
        invalidateOptionsMenu();
        reloadWorkerCards();
    }

    /**
     * A start or stop from the start/stop dialog asks the questions the worker's properties
     * switch on, as on the desktop.
     */
    @Subscribe
    public void onMessageEvent(final OpenStartDialogEvent event) {
        openWorkdoneStartDialog(event.getWorkdone());
    }

    @Subscribe
    public void onMessageEvent(final OpenStopDialogEvent event) {
        openWorkdoneStopDialog(event.getWorkdone());
    }

    /**
     * Sync results and the start/stop dialog announce changed workers and works.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FactoryRequiresUpdateEvent event) {
        LogHelper.d(TAG, "FactoryRequiresUpdateEvent");
        reloadWorkerCards();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.factory_frontpage, menu);
        return true;
    }

    /**
     * The worker's own pages and logout only while a worker is logged in; the credentials of
     * all workers only for an admin.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        menu.findItem(R.id.action_todo).setVisible(worker != null);
        menu.findItem(R.id.action_settings).setVisible(worker != null);
        menu.findItem(R.id.nav_logout).setVisible(worker != null);
        menu.findItem(R.id.action_workers_admin).setVisible(worker != null && worker.hasRole(Constants.ROLE_ADMIN));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_login) {
            openLoginDialog();
            return true;
        } else if (id == R.id.action_todo) {
            forwardToPage(TodoActivity.class);
            return true;
        } else if (id == R.id.action_settings) {
            forwardToPage(SettingsActivity.class);
            return true;
        } else if (id == R.id.action_workers_admin) {
            forwardToPage(FactoryWorkersAdminActivity.class);
            return true;
        } else if (id == R.id.nav_logout) {
            doLogoutAndGoLoginPage();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
