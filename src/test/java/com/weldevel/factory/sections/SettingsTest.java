/*
 * Exercises the settings screen and the other drawer entries against the server started by
 * TerminalDriver. Before each test the device resets and all DeviceSettings rows are deleted, so
 * the foreman's login runs the first setup again. Tests reach the settings through openSettings,
 * and find single preferences by key in the SettingsFragment. Server data is read with serverRow
 * and changed with changeOnServer over HttpURLConnection. Tests that change shared server rows
 * restore the seed values in a finally block. Background effects are awaited with waitFor, because
 * syncs and uploads finish asynchronously.
 */
package com.weldevel.factory.sections;

import static com.weldevel.factory.TerminalDriver.followController;
import static com.weldevel.factory.TerminalDriver.idle;
import static com.weldevel.factory.TerminalDriver.open;
import static com.weldevel.factory.TerminalDriver.openDesktop;
import static com.weldevel.factory.TerminalDriver.select;
import static com.weldevel.factory.TerminalDriver.text;
import static com.weldevel.factory.TerminalDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.android.material.textfield.TextInputLayout;
import com.weldevel.core.model.Device;
import com.weldevel.core.model.DeviceSettings;
import com.weldevel.core.model.LastUpdateLedger;
import com.weldevel.core.model.Project;
import com.weldevel.core.model.SystemProperties;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.core.model.Worktype;
import com.weldevel.factory.AboutActivity;
import com.weldevel.factory.LoadingActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.TerminalDriver;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.background.SyncWorker;
import com.weldevel.factory.config.WeldevelConfig;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.sections.auth.RegisterActivity;
import com.weldevel.factory.sections.factory.FactoryWorkEditActivity;
import com.weldevel.factory.sections.myprofile.MyProfileActivity;
import com.weldevel.factory.sections.settings.SettingsActivity;
import com.weldevel.factory.sections.settings.SettingsFragment;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings and the rest of the drawer (issue 12), from the launcher against the backend
 * stand-in: the terminal's first setup and a PIN login (the foreman, 1234), then the desktop's
 * drawer. Registration starts RegisterActivity directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldevelApp.class, qualifiers = "w1024dp-h2048dp")
public class SettingsTest {

    private static final String FOREMAN_PIN = "1234";

    @BeforeClass
    public static void startServer() {
        TerminalDriver.startServer();
    }

    /**
     * Logged out, and not yet a company device, so every test runs the first setup that stores
     * the company worker's apikey.
     */
    @Before
    public void resetDevice() {
        TerminalDriver.resetDevice();
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        realm.delete(DeviceSettings.class);
        realm.commitTransaction();
    }

    // ---------------------------------------------------------------------------------------
    // Jobs

    @Test
    public void changedSettingsAreStoredAndLeavingSendsTheWorkersProperties() throws Exception {
        // Clicking the fuel dialog switch flips show_fuel_dialog, and the list order is stored on
        // WorkerProperties as 3. The usage pattern and the project folder switch land in default
        // shared preferences. Leaving the screen uploads the worker's properties.
        FactoryWorkEditActivity desktop = openDesktop(FOREMAN_PIN);
        ActivityController<SettingsActivity> settings = openSettings(desktop);
        WorkerProperties props = SessionManager.getInstance().getLoggedWorkerProperties();
        // Both starting values are captured to check the flip and to restore the server row
        // afterwards.
        boolean fuelDialog = props.show_fuel_dialog;
        int listOrder = props.list_sort_order;

        preference(settings, "dialog_fuel").performClick();
        ((ListPreference) preference(settings, "list_order")).setValue("3");
        ((ListPreference) preference(settings, "device_usage_pattern")).setValue("2");
        preference(settings, "folder_project").performClick();

        assertEquals(!fuelDialog, props.show_fuel_dialog);
        assertEquals(3, props.list_sort_order);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        assertEquals(2, prefs.getInt("DEVICE_USAGE_PATTERN", 0));
        // The default of true means a missing key would fail, so the assert proves false was
        // actually written.
        assertFalse(prefs.getBoolean("folder_project", true));

        try {
            // Pausing and stopping the screen is what sends the properties. waitFor then polls the
            // server row until both new values appear.
            settings.pause().stop();
            waitFor(() -> {
                JSONObject row = serverRow("WorkerProperties", props.uuid);
                return row != null && row.getBoolean("show_fuel_dialog") == !fuelDialog && row.getInt("list_sort_order") == 3;
            });
        } finally {
            // Runs even when the wait fails, since the server keeps its rows for the whole run and
            // later tests read the seed values.
            changeOnServer("WorkerProperties", props.uuid, new JSONObject().put("show_fuel_dialog", fuelDialog).put("list_sort_order", listOrder));
        }
    }

    @Test
    public void syncNowSyncsThroughTheCompanyWorker() throws Exception {
        FactoryWorkEditActivity desktop = openDesktop(FOREMAN_PIN);
        // The last sync is set to 0 so the run is not skipped by the one-minute rule. The project
        // is then renamed on the server as another device would. Sync now must fetch the new name
        // through the company worker, which leaves a Project ledger row for that worker.
        setLastSync(0);
        String newName = "Hall roof " + UUID.randomUUID();
        changeOnServer("Project", "project-2", new JSONObject().put("name", newName));

        try {
            ActivityController<SettingsActivity> settings = openSettings(desktop);
            // Built from digits only, so the English locale just fixes the pattern. The last sync
            // summary must not start with today's date before the run and must start with it
            // after.
            String today = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH).format(new Date());
            assertFalse(preference(settings, "last_sync").getSummary().toString().startsWith(today));
            preference(settings, "run_sync").performClick();

            waitFor(() -> newName.equals(WeldevelApp.getRealm().where(Project.class).equalTo("uuid", "project-2").findFirst().name));
            assertNotNull(ledger("Project", "worker-terminal"));
            // Settings are opened again so the summary is read fresh after the sync.
            assertTrue(preference(openSettings(desktop), "last_sync").getSummary().toString().startsWith(today));
        } finally {
            changeOnServer("Project", "project-2", new JSONObject().put("name", "Hall roof"));
        }
    }

    @Test
    public void languageIsAppliedByTheLocaleManager() {
        // Choosing Estonian ends the process. ExitRefused turns that exit into a SecurityException
        // carrying the status, which proves the restart was attempted and keeps the test JVM
        // alive. Afterwards the locale manager holds et, and the About screen and settings render
        // in Estonian.
        FactoryWorkEditActivity desktop = openDesktop(FOREMAN_PIN);
        ListPreference language = (ListPreference) preference(openSettings(desktop), "language");
        Locale locale = Locale.getDefault();

        // The app ends its process to restart in the new language; here the exit is refused.
        SecurityManager securityManager = System.getSecurityManager();
        // Installed just before the listener call and put back in the finally block, so nothing
        // after the test runs under it.
        System.setSecurityManager(new ExitRefused());
        try {
            // callChangeListener runs the preference's change listener with the new value, as
            // choosing a list entry would.
            language.callChangeListener("et");
            fail("the app restarts");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(securityManager);
        }

        try {
            assertEquals("et", WeldevelApp.localeManager.getLanguage(WeldevelApp.getContext()));
            AboutActivity about = open(desktop, R.id.nav_about);
            assertEquals("et", about.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals("Teave", about.getTitle().toString());
            Preference chosen = preference(openSettings(desktop), "language");
            assertEquals("Keel", chosen.getTitle().toString());
            assertEquals("Eesti", chosen.getSummary());
        } finally {
            // Restores the JVM default locale read before the language change.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void companyDeviceSwitchLoadsOrDropsTheCompanyData() {
        // The switch starts on because the first setup made this a company device. Turning it off
        // clears the flag and the company apikey, and the company summary shows "-". Turning it on
        // fetches the key again in the background, and the company name returns.
        FactoryWorkEditActivity desktop = openDesktop(FOREMAN_PIN);
        ActivityController<SettingsActivity> settings = openSettings(desktop);
        SwitchPreferenceCompat companyDevice = (SwitchPreferenceCompat) preference(settings, "is_company_device");
        DeviceAndSystemManager manager = DeviceAndSystemManager.getInstance();
        assertTrue(companyDevice.isChecked());

        companyDevice.performClick();
        assertFalse(manager.isCompanyDevice());
        assertNull(manager.getCompanyApikey());
        assertEquals("-", preference(settings, "device_company").getSummary());

        companyDevice.performClick();
        waitFor(() -> "apikey-terminal".equals(manager.getCompanyApikey()));
        assertTrue(manager.isCompanyDevice());
        assertEquals("Demo Factory Ltd", preference(settings, "device_company").getSummary());
    }

    @Test
    public void profileAndAboutShowTheWorkerAndTheDevice() {
        // Profile lines are label plus value. About is opened from the profile's own drawer, and
        // its device id must equal the one DeviceAndSystemManager holds.
        FactoryWorkEditActivity desktop = openDesktop(FOREMAN_PIN);

        MyProfileActivity profile = open(desktop, R.id.nav_my_profile);
        assertEquals("Name: Mari Tamm", text(profile, R.id.profile_fullname));
        assertEquals("Username: foreman", text(profile, R.id.profile_username));
        assertEquals("Company: Demo Factory Ltd", text(profile, R.id.profile_company));
        assertEquals("Department: Assembly", text(profile, R.id.profile_department));

        AboutActivity about = open(profile, R.id.nav_about);
        assertEquals("Version: Workfields 2.0.4 (20040)", text(about, R.id.about_version));
        assertEquals("Device id: " + DeviceAndSystemManager.getInstance().getDeviceUUID(), text(about, R.id.about_device_id));
    }

    @Test
    public void registrationCreatesTheAccountAndLogsIn() {
        // Registration starts without a login. The random username keeps repeated runs from
        // hitting a taken name. The wait ends once the new worker is logged in, and
        // LoadingActivity must be among the activities started.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String username = "owner-" + UUID.randomUUID();
        fillRegistration(register, "Kati Karu", "Karu Metal", username, "secret1", "secret1");
        register.findViewById(R.id.register).performClick();

        waitFor(() -> {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            return worker != null && username.equals(worker.username);
        });
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        assertEquals("Kati Karu", worker.getFullname());
        assertEquals("Karu Metal", worker.company.name);
        assertTrue(startedActivities(register).contains(LoadingActivity.class.getName()));
    }

    @Test
    public void plansArrivingBySyncRaiseANotification() {
        // The sync that runs with the login brings plans, and a notification titled with
        // notif_title_plan_arrived is expected among those posted.
        openDesktop(FOREMAN_PIN);

        assertTrue(notificationTitles().contains(WeldevelApp.getContext().getString(R.string.notif_title_plan_arrived)));
    }

    @Test
    public void syncWorkerRunsThePeriodicSync() throws Exception {
        // The last sync is reset so the worker's run is not skipped. A work type is renamed on the
        // server, and the worker must fetch the new name.
        openDesktop(FOREMAN_PIN);
        setLastSync(0);
        String newName = "Painting " + UUID.randomUUID();
        changeOnServer("Worktype", "worktype-3", new JSONObject().put("name", newName));

        try {
            // Parameters are built by hand with empty input and an executor that runs each task on
            // the calling thread. doWork is then called directly, without WorkManager.
            WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                    new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
            ListenableWorker.Result result = new SyncWorker(WeldevelApp.getContext(), params).doWork();

            assertEquals(ListenableWorker.Result.success(), result);
            waitFor(() -> newName.equals(WeldevelApp.getRealm().where(Worktype.class).equalTo("uuid", "worktype-3").findFirst().name));
        } finally {
            changeOnServer("Worktype", "worktype-3", new JSONObject().put("name", "Painting"));
        }
    }

    @Test
    public void pushTokenIsRegisteredWithTheServer() throws Exception {
        // Opening home from the drawer is expected to have set the device's firebase_token. The
        // server's Device row must then come to hold the same token.
        FactoryWorkEditActivity desktop = openDesktop(FOREMAN_PIN);
        open(desktop, R.id.nav_home);

        Device device = DeviceAndSystemManager.getInstance().getDevice();
        assertNotNull(device.firebase_token);
        waitFor(() -> {
            JSONObject row = serverRow("Device", device.uuid);
            return row != null && device.firebase_token.equals(row.optString("firebase_token"));
        });
    }

    // ---------------------------------------------------------------------------------------
    // Rules and error paths

    @Test
    public void registrationChecksItsFieldsBeforeAsking() {
        // A two-character company name fails the three-character minimum, and the passwords
        // differ, while the full name passes. Nobody gets logged in and no toast appears. idle
        // lets posted work finish before checking.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fillRegistration(register, "Kati Karu", "KM", "owner-" + UUID.randomUUID(), "secret1", "secret2");
        register.findViewById(R.id.register).performClick();
        idle();

        assertEquals(register.getString(R.string.error_msg_min_3_characters_required),
                ((TextInputLayout) register.findViewById(R.id.company_name_container)).getError());
        assertEquals(register.getString(R.string.error_msg_password_mismatch),
                ((TextInputLayout) register.findViewById(R.id.password_container)).getError());
        assertNull(((TextInputLayout) register.findViewById(R.id.fullname_container)).getError());
        assertNull(SessionManager.getInstance().getLoggedWorker());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void registeringATakenUsernameSaysSo() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // foreman is a seeded username, so the server refuses it and the app shows the user-exists
        // toast.
        fillRegistration(register, "Kati Karu", "Karu Metal", "foreman", "secret1", "secret1");
        register.findViewById(R.id.register).performClick();

        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(register.getString(R.string.msg_register_failed_user_exists), ShadowToast.getTextOfLatestToast());
        assertNull(SessionManager.getInstance().getLoggedWorker());
    }

    @Test
    public void listRelationsSwitchShowsTheStoredValue() {
        FactoryWorkEditActivity desktop = openDesktop(FOREMAN_PIN);
        // Settings are opened again so the switch shows the stored value rather than the widget's
        // own state.
        SwitchPreferenceCompat relations = (SwitchPreferenceCompat) preference(openSettings(desktop), "use_list_relations");
        boolean before = relations.isChecked();
        relations.performClick();

        assertEquals(!before, ((SwitchPreferenceCompat) preference(openSettings(desktop), "use_list_relations")).isChecked());
    }

    @Test
    public void planNotificationFollowsTheWorkersSetting() throws Exception {
        // The plan notification is switched off and the screen is left so the setting uploads. A
        // fresh sync through LoadingActivity must then bring plans without posting the plan
        // notification. The server flag is restored at the end.
        FactoryWorkEditActivity desktop = openDesktop(FOREMAN_PIN);
        ActivityController<SettingsActivity> settings = openSettings(desktop);
        SwitchPreferenceCompat planArrival = (SwitchPreferenceCompat) preference(settings, "plan_arrival_notification");
        assertTrue(planArrival.isChecked());
        planArrival.performClick();
        String uuid = SessionManager.getInstance().getLoggedWorkerProperties().uuid;

        try {
            settings.pause().stop();

            // The plans arrive again with the next sync of the logged worker.
            Realm realm = WeldevelApp.getRealm();
            realm.beginTransaction();
            // With every ledger row gone, the next sync fetches the plans again as if they were
            // new.
            realm.delete(LastUpdateLedger.class);
            realm.commitTransaction();
            // Notifications posted by the login sync are cleared, so only the coming sync can add
            // one.
            notificationManager().cancelAll();
            startedActivities(desktop);
            ActivityController<LoadingActivity> loading = Robolectric.buildActivity(LoadingActivity.class).setup();
            // The loading screen starting its next activity marks that the sync has finished.
            waitFor(() -> shadowOf(loading.get()).peekNextStartedActivity() != null);
            // On a device the single-task front page clears the loading screen, which stops listening.
            loading.pause().stop().destroy();

            assertFalse(notificationTitles().contains(WeldevelApp.getContext().getString(R.string.notif_title_plan_arrived)));
        } finally {
            changeOnServer("WorkerProperties", uuid, new JSONObject().put("allow_plan_arrival_notification", true));
        }
    }

    // ---------------------------------------------------------------------------------------

    /** Opens the settings from the drawer and keeps their controller, to leave the screen. */
    private static ActivityController<SettingsActivity> openSettings(FactoryWorkEditActivity desktop) {
        // followController returns the controller of the activity the drawer started, so tests can
        // pause and stop the settings screen.
        select(desktop, R.id.nav_settings);
        return followController(desktop);
    }

    private static Preference preference(ActivityController<SettingsActivity> settings, String key) {
        // The preferences live in SettingsFragment inside settings_container. findPreference gives
        // null for an unknown key.
        SettingsFragment fragment = (SettingsFragment) settings.get().getSupportFragmentManager().findFragmentById(R.id.settings_container);
        return fragment.findPreference(key);
    }

    /**
     * The repeated password is reached through its TextInputLayout's edit text.
     */
    private static void fillRegistration(RegisterActivity register, String fullname, String companyName, String username,
                                         String password, String passwordAgain) {
        ((EditText) register.findViewById(R.id.fullname)).setText(fullname);
        ((EditText) register.findViewById(R.id.company_name)).setText(companyName);
        ((EditText) register.findViewById(R.id.username)).setText(username);
        ((EditText) register.findViewById(R.id.password)).setText(password);
        ((TextInputLayout) register.findViewById(R.id.password_again_container)).getEditText().setText(passwordAgain);
    }

    /**
     * getNextStartedActivity removes each intent it returns. Calling this drains the queue,
     * returns class names in start order, and leaves only later starts to be seen afterwards.
     */
    private static List<String> startedActivities(Activity activity) {
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) WeldevelApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static List<String> notificationTitles() {
        List<String> titles = new ArrayList<>();
        // The title is read from the notification extras. String.valueOf turns a missing title
        // into the text null instead of failing.
        for (Notification notification : shadowOf(notificationManager()).getAllNotifications()) {
            titles.add(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
        return titles;
    }

    /** The periodic sync skips runs within a minute of the last one. */
    private static void setLastSync(int timestamp) {
        SystemProperties systemProperties = DeviceAndSystemManager.getInstance().getSystemProperties();
        Realm realm = WeldevelApp.getRealm();
        // SystemProperties is managed, so writing the timestamp needs a transaction; 0 puts the
        // last sync far in the past.
        realm.beginTransaction();
        systemProperties.last_sync_timestamp = timestamp;
        realm.commitTransaction();
    }

    /**
     * Follows the link path worker.uuid and returns the first matching ledger row, or null when
     * none exists.
     */
    private static LastUpdateLedger ledger(String entityName, String workerUuid) {
        return WeldevelApp.getRealm().where(LastUpdateLedger.class).equalTo("entity_name", entityName)
                .equalTo("worker.uuid", workerUuid).findFirst();
    }

    /**
     * A change made on the server by another device (the fitter's); tests also put the seed
     * values back this way, since the server keeps its rows for the whole run.
     */
    private static void changeOnServer(String entityName, String uuid, JSONObject fields) throws Exception {
        // The mutation gets its own random uuid. The entity uuid is added into the given fields
        // object itself, and those fields travel as a JSON string inside mutation_json.
        JSONObject mutation = new JSONObject().put("uuid", UUID.randomUUID().toString())
                .put("entity_name", entityName).put("entity_uuid", uuid)
                .put("mutation_json", fields.put("uuid", uuid).toString());
        http("POST", "flatapi/mutation-request?apikey=apikey-worker", mutation.toString());
    }

    /** The server's row, as the sync hands it out to the foreman. */
    private static JSONObject serverRow(String entityName, String uuid) throws Exception {
        // Fetches every row of the entity the foreman may sync and scans them for the uuid.
        // optString keeps a row without a uuid from throwing, and null means the server has no
        // such row yet.
        JSONArray rows = new JSONObject(http("GET", "flatapi/objects?apikey=apikey-foreman&include_entities=" + entityName, null))
                .getJSONArray(entityName);
        for (int i = 0; i < rows.length(); i++) {
            if (uuid.equals(rows.getJSONObject(i).optString("uuid"))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private static String http(String method, String path, String body) throws Exception {
        // The path is appended as is to WeldevelConfig.apiUrl. A body is sent, as JSON, only when
        // one is given.
        HttpURLConnection connection = (HttpURLConnection) new URL(WeldevelConfig.apiUrl + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The whole response is read in 4096-byte chunks and decoded as UTF-8. An error status
        // makes getInputStream throw, which fails the calling test.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Lets everything through but the end of the process. */
    private static class ExitRefused extends SecurityManager {
        /**
         * Both checkPermission overloads allow everything, so installing this manager blocks
         * nothing but the exit.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkPermission(Permission permission, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // Throwing here stops System.exit before the VM halts. The status goes into the
            // message, which the language test checks as exit 0.
            throw new SecurityException("exit " + status);
        }
    }
}
