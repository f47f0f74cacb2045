/*
 * Drives the factory front page under Robolectric against a local backend that is started once for
 * the class. The tests cover first-time terminal binding, worker cards and their colours, PIN,
 * card-reader and password login, automatic logout, the admin credential screens and failed
 * logins. Before each test, queued requests are cancelled and the Realm tables are emptied. Most
 * tests then call bindTerminal, which logs the device in as a company terminal and drops any work
 * or rosters the server handed out. Screens are built through launch, which sets up the activity
 * and idles the main looper. Server answers arrive asynchronously, so tests wait for them with
 * waitFor before asserting. The card helpers read the recycler's children by position, so every
 * assertion depends on the order in which the front page lists its workers.
 */
package com.weldevel.factory.sections.factory;

import static com.weldevel.factory.TerminalDriver.chooseItem;
import static com.weldevel.factory.TerminalDriver.children;
import static com.weldevel.factory.TerminalDriver.confirm;
import static com.weldevel.factory.TerminalDriver.follow;
import static com.weldevel.factory.TerminalDriver.idle;
import static com.weldevel.factory.TerminalDriver.logIn;
import static com.weldevel.factory.TerminalDriver.startStopDialog;
import static com.weldevel.factory.TerminalDriver.text;
import static com.weldevel.factory.TerminalDriver.waitFor;
import static com.weldevel.factory.sections.TodoDoneTest.office;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.backend.BackendServer;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.DeviceSettings;
import com.weldevel.core.model.LastUpdateLedger;
import com.weldevel.core.model.LoggedUser;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerFactoryCredentials;
import com.weldevel.core.model.Worktype;
import com.weldevel.factory.IntermediateMessageActivity;
import com.weldevel.factory.LoadingActivity;
import com.weldevel.factory.MainActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.WeldevelBaseActivity;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.dialog.LoginDialog;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.sections.auth.RegisterActivity;
import com.weldevel.factory.sections.settings.SettingsActivity;
import com.weldevel.factory.sections.settings.SettingsFragment;

import io.realm.Realm;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of the factory front page, from the launcher, against the backend stand-in: cards,
 * first setup, PIN / card / password login, logout, worker credentials, a failed login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldevelApp.class)
public class FrontpageTest {

    /**
     * Expected card background colours, which cardColour compares against. The cold-start test
     * shows that a running work gives GREEN and a paused one YELLOW. A stopped work gives GREY,
     * and the last test treats a grey card as a worker with no work.
     */
    private static final int GREEN = Color.parseColor("#c8e6c9");
    private static final int YELLOW = Color.parseColor("#fdf3b5");
    private static final int GREY = Color.parseColor("#efefef");

    @BeforeClass
    public static void startServer() {
        // The backend's base URL is published through the weldevel.apiUrl system property.
        // @BeforeClass sets it before any activity in this class builds a request.
        System.setProperty("weldevel.apiUrl", BackendServer.start());
    }

    /**
     * The Realm stand-in keeps its rows for the whole run, so each test starts from an empty
     * device.
     */
    @Before
    public void emptyDevice() {
        // An answer still on its way from an earlier test would land on the emptied rows.
        WeldevelApp.getRequestQueue().cancelAll(request -> true);
        // All the deletes share one transaction, because Realm rejects writes made outside a
        // transaction.
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        realm.delete(LoggedUser.class);
        realm.delete(Workdone.class);
        realm.delete(WorkerFactoryCredentials.class);
        realm.delete(Worker.class);
        realm.delete(DeviceSettings.class);
        realm.delete(LastUpdateLedger.class);
        // Queued MutationRequest rows are cleared as well. Otherwise the admin and countdown
        // tests, which wait on MutationRequest ids, would see rows left over from earlier tests.
        realm.delete(MutationRequest.class);
        realm.commitTransaction();
    }

    // ---------------------------------------------------------------------------------------
    // Jobs

    @Test
    public void firstSetupBindsTheTerminalAndFillsTheCards() {
        ActivityController<FactoryFrontpageActivity> controller = launch();
        FactoryFrontpageActivity activity = controller.get();
        // A fresh device has no stored workers, so the recycler starts with no cards.
        assertEquals(0, cards(activity).size());

        // With no device company the login dialog opens on the username form.
        shadowOf(activity).clickMenuItem(R.id.action_login);
        LoginDialog dialog = loginDialog(activity);
        assertEquals(View.VISIBLE, dialog.getDialog().findViewById(R.id.username_layout).getVisibility());
        ((EditText) dialog.getDialog().findViewById(R.id.username)).setText("foreman");
        ((EditText) dialog.getDialog().findViewById(R.id.password)).setText("foreman1");
        // The login reaches the server asynchronously. That is why the next line polls until four
        // cards appear instead of idling once.
        dialog.getDialog().findViewById(R.id.login).performClick();

        waitFor(() -> cards(activity).size() == 4);
        // The initial login stores the terminal's company API key and marks the device as a
        // company device.
        assertEquals("apikey-terminal", DeviceAndSystemManager.getInstance().getCompanyApikey());
        assertTrue(DeviceAndSystemManager.getInstance().isCompanyDevice());
        assertEquals("Jaan Kask", cardName(activity, 0));
        assertEquals("Mari Tamm", cardName(activity, 1));
        // Binding the terminal logs in no individual worker, so the session stays empty.
        assertNull(SessionManager.getInstance().getLoggedWorker());
    }

    @Test
    public void coldStartShowsRunningPausedAndIdleWorkers() {
        bindTerminal();
        Realm realm = WeldevelApp.getRealm();
        // The power user and the admin, whom no other test sets working on the shared stand-in.
        realm.beginTransaction();
        // The work rows are written straight into Realm before launch, so the cards show them
        // without a server round-trip. addWorkdone dates both rows 600 seconds back.
        addWorkdone(realm, "wd-running", "worker-poweruser", false);
        addWorkdone(realm, "wd-paused", "worker-admin", true);
        realm.commitTransaction();

        FactoryFrontpageActivity activity = launch().get();

        // Card 2 belongs to the worker with the running work and card 3 to the worker with the
        // paused work, following the front page's order of workers.
        assertEquals(GREEN, cardColour(activity, 2));
        assertEquals(View.VISIBLE, cardView(activity, 2).findViewById(R.id.text_clock).getVisibility());
        assertEquals(YELLOW, cardColour(activity, 3));
        // A paused card shows the word PAUSED in the clock's place instead of a running time.
        assertEquals("PAUSED", cardText(activity, 3, R.id.text_clock));

        // Stopped work: the card turns grey.
        realm.beginTransaction();
        // A stop timestamp ends the work. reloadWorkerCards then rereads Realm, and idle lets the
        // recycler redraw before the colour is read.
        realm.where(Workdone.class).equalTo("uuid", "wd-running").findFirst().stop_timestamp = TimeUtils.getCurrentTimestamp();
        realm.commitTransaction();
        activity.reloadWorkerCards();
        idle();
        assertEquals(GREY, cardColour(activity, 2));
    }

    @Test
    public void workStartedAndStoppedOnAnotherTerminalShowsAfterTheSync() throws Exception {
        bindTerminal();
        // A work for the admin, started 600 seconds ago, with a stop timestamp of 0; the card is
        // expected to show it as running.
        JSONObject work = new JSONObject().put("worker", new JSONObject().put("uuid", "worker-admin"))
                .put("start_timestamp", TimeUtils.getCurrentTimestamp() - 600).put("stop_timestamp", 0);
        // The work goes to the backend through office, not into local Realm, so it can reach the
        // cards only through the sync.
        office("Workdone", work);

        // The front page's start syncs the company's running works ("Ongoing").
        FactoryFrontpageActivity activity = launch().get();
        // waitFor is needed because the sync answer arrives after setup has already returned.
        waitFor(() -> cardColour(activity, 3) == GREEN);

        // Stopped there: the next start's sync names the work as running here and learns its stop.
        office("Workdone", work.put("stop_timestamp", TimeUtils.getCurrentTimestamp()));
        // work.put changes the same JSONObject in place, so the backend now holds the stop. A
        // second front page is launched so that its start-up sync runs again.
        FactoryFrontpageActivity restarted = launch().get();
        waitFor(() -> cardColour(restarted, 3) == GREY);
    }

    @Test
    public void displayRuleShowsOnlyWorkingWorkers() {
        bindTerminal();
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        // Only the fitter gets a work. Under the rule set below, the other three workers must
        // therefore be hidden.
        addWorkdone(realm, "wd-only", "worker-fitter", false);
        realm.commitTransaction();
        // commit writes synchronously, unlike apply, so the rule is already stored when launch
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext()).edit()
                .putInt("list_worker_display_rule", Constants.DISPLAY_RULE_ONLY_WORKING_AND_SCHEDULED).commit();

        FactoryFrontpageActivity activity = launch().get();

        assertEquals(1, cards(activity).size());
        assertEquals("Jaan Kask", cardName(activity, 0));
    }

    @Test
    public void pinLoginLoadsAndOpensTheStartStopDialog() {
        bindTerminal();
        ActivityController<FactoryFrontpageActivity> controller = launch();
        FactoryFrontpageActivity activity = controller.get();

        // A card tap opens the PIN pad; the 4th digit logs in.
        cardView(activity, 0).findViewById(R.id.card_view).performClick();
        LoginDialog dialog = loginDialog(activity);
        // The digits 2, 3, 4, 5 form the fitter's PIN 2345, the same PIN the later tests pass to
        // logIn. The login fires on the fourth key.
        for (int key : new int[]{R.id.t9_key_2, R.id.t9_key_3, R.id.t9_key_4, R.id.t9_key_5}) {
            dialog.getDialog().findViewById(key).performClick();
        }
        idle();
        assertEquals("worker-fitter", SessionManager.getInstance().getLoggedWorker().uuid);

        // The login starts the loading screen. runLoading plays it through and returns the intent
        // back to the front page, which must carry FROM_LOGIN set to true.
        Intent frontpage = runLoading(activity);
        assertTrue(frontpage.getBooleanExtra(FactoryFrontpageActivity.FROM_LOGIN, false));
        // The intent goes to the existing front page through newIntent, as a single-task activity
        // receives it, and that delivery opens the start/stop dialog.
        controller.newIntent(frontpage);
        idle();
        assertNotNull(startStopDialog(activity));
    }

    @Test
    public void cardLoginGoesToLoading() throws Exception {
        bindTerminal();
        FactoryFrontpageActivity activity = launch().get();
        activity.openLoginDialog();
        LoginDialog dialog = loginDialog(activity);

        // The keyboard-wedge reader types the code into the hidden field and ends it with ENTER,
        // a key-down and a key-up; the stand-in would have answered a second login by now.
        EditText rfidHost = dialog.getDialog().findViewById(R.id.rfid_host);
        // The card code is typed in as text, and the two ENTER events after it submit it.
        rfidHost.setText("04A1B2C3D4");
        rfidHost.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        rfidHost.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The full second lets any duplicate login fired by the key-up come back from the server.
        // The toast check below would then catch its rejection.
        Thread.sleep(1000);
        idle();

        assertEquals("worker-foreman", SessionManager.getInstance().getLoggedWorker().uuid);
        assertEquals(LoadingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The hidden field is emptied after it is read, so the next card swipe starts from an
        // empty field.
        assertEquals("", rfidHost.getText().toString());
        // No failure toast means neither the login nor a possible duplicate was rejected.
        assertNotEquals(activity.getString(R.string.msg_login_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void departmentChosenInTheSettingsLeavesItsWorkersOnTheCards() {
        FactoryFrontpageActivity frontpage = logIn("1234");
        shadowOf(frontpage).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = follow(frontpage);
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        fragment.findPreference("list_worker_display_rule").performClick();
        chooseItem(Constants.DISPLAY_RULE_DEPARTMENT_BASED);
        ListPreference department = fragment.findPreference("list_department");
        department.performClick();
        // No department, then the departments by name: Assembly, Field works.
        chooseItem(2);
        // Index 2 skips the no-department entry at index 0 and the first department at index 1.
        assertEquals("Field works", department.getEntry());

        // A new front page is launched so that it reads the saved rule and department when it
        // starts.
        FactoryFrontpageActivity activity = launch().get();
        // Of the company's workers only Peeter Lepp is in Field works.
        assertEquals(1, cards(activity).size());
        assertEquals("Peeter Lepp", cardName(activity, 0));
    }

    @Test
    public void passwordLoginGoesToLoading() {
        bindTerminal();
        FactoryFrontpageActivity activity = launch().get();
        activity.openLoginDialog();
        LoginDialog dialog = loginDialog(activity);
        // On a bound terminal the dialog opens on the PIN pad, not the username form, so this
        // switches the dialog to the username form first.
        dialog.getDialog().findViewById(R.id.toUsernameButton).performClick();
        ((EditText) dialog.getDialog().findViewById(R.id.username)).setText("worker");
        ((EditText) dialog.getDialog().findViewById(R.id.password)).setText("worker1");
        dialog.getDialog().findViewById(R.id.login).performClick();
        idle();

        assertEquals("worker-fitter", SessionManager.getInstance().getLoggedWorker().uuid);
        // getNextStartedActivity reads the intent the login started, which is the loading screen,
        // not a front page.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startStopFromTheDialogLogsOutAndRecolours() {
        bindTerminal();
        FactoryFrontpageActivity activity = logIn("2345");

        DialogFragment dialog = startStopDialog(activity);
        // The login sync brings the fitter's own work from the shared stand-in: the button starts
        // or stops it.
        TextView startStop = dialog.getDialog().findViewById(R.id.start_stop_button);
        // Whether the fitter's work is running depends on data the login sync brings back. The
        // expected colour is therefore taken from the button label before the click: starting
        // gives GREEN, stopping gives GREY.
        boolean starting = activity.getString(R.string.start_work).equals(startStop.getText().toString());
        startStop.performClick();
        idle();

        // Either button action ends the session, and the card list is redrawn with the new state.
        assertNull(SessionManager.getInstance().getLoggedWorker());
        assertEquals("Jaan Kask", cardName(activity, 0));
        assertEquals(starting ? GREEN : GREY, cardColour(activity, 0));
    }

    @Test
    public void longTimerLogsTheWorkerOut() {
        bindTerminal();
        FactoryFrontpageActivity activity = logIn("2345");

        // Closing the start/stop dialog keeps the worker logged in until the long timer ends.
        DialogFragment dialog = startStopDialog(activity);
        // Cancelling leaves the session in place, so only the long timer can end it.
        dialog.getDialog().findViewById(R.id.cancel_button).performClick();
        idle();
        assertNotNull(SessionManager.getInstance().getLoggedWorker());

        // Advancing the main looper's clock one second past LONG_TIMER_MILLIS fires the scheduled
        // logout without any real wait.
        shadowOf(Looper.getMainLooper()).idleFor(FactoryFrontpageActivity.LONG_TIMER_MILLIS + 1000, TimeUnit.MILLISECONDS);
        assertNull(SessionManager.getInstance().getLoggedWorker());
    }

    @Test
    public void adminSetsAWorkersCard() {
        bindTerminal();
        FactoryFrontpageActivity frontpage = logIn("3456");
        shadowOf(frontpage).clickMenuItem(R.id.action_workers_admin);

        FactoryWorkersAdminActivity activity = follow(frontpage);
        idle();
        // Sorted by first name: Factory Terminal (the company worker), Jaan Kask, Mari Tamm, ….
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Row 1 is the fitter's, directly after the company worker at row 0 in the first-name
        // order.
        View fitterRow = list.getChildAt(1);
        assertEquals("Jaan Kask", text(fitterRow, R.id.text_worker_name));
        fitterRow.findViewById(R.id.button_set_rfid).performClick();
        idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input has no id known here, so it is found by walking the window's decor
        // view tree.
        findEditText(dialog.getWindow().getDecorView()).setText("04FFFF0001");
        confirm();

        WorkerFactoryCredentials credentials = WeldevelApp.getRealm().where(WorkerFactoryCredentials.class)
                .equalTo("worker.uuid", "worker-fitter").findFirst();
        // The card code is stored in Realm as soon as the dialog is confirmed, before any server
        // answer.
        assertEquals("04FFFF0001", credentials.factory_rfid);
        assertEquals("Card: 04FFFF0001", text(list.getChildAt(1), R.id.text_factory_rfid));
        // The change is also queued as a MutationRequest for this credential. The test waits until
        // that row carries a positive id, while the countdown test waits for rows with id 0 to
        // disappear.
        waitFor(() -> WeldevelApp.getRealm().where(MutationRequest.class).equalTo("entity_uuid", credentials.uuid)
                .greaterThan("id", 0).findFirst() != null);
    }

    @Test
    public void adminRefusesAPinThatIsNotFourDigits() {
        bindTerminal();
        // The login runs straight through logWithPin instead of the dialog. The admin screen is
        // then built directly rather than reached through the menu.
        launch().get().logWithPin("1234");
        idle();
        FactoryWorkersAdminActivity activity = Robolectric.buildActivity(FactoryWorkersAdminActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.getChildAt(1).findViewById(R.id.button_set_pin).performClick();
        idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Three digits are one too few, so confirming them only shows a toast.
        findEditText(dialog.getWindow().getDecorView()).setText("123");
        confirm();

        assertEquals(activity.getString(R.string.msg_pin_must_have_4_digits), ShadowToast.getTextOfLatestToast());
        // The fitter's stored PIN is still 2345, which shows the refused value was never written.
        assertEquals("2345", WeldevelApp.getRealm().where(WorkerFactoryCredentials.class)
                .equalTo("worker.uuid", "worker-fitter").findFirst().factory_pin);
    }

    @Test
    public void wrongPinShowsFailureAndLogsNobodyIn() {
        bindTerminal();
        FactoryFrontpageActivity activity = launch().get();
        activity.openLoginDialog();
        LoginDialog dialog = loginDialog(activity);
        // A PIN of 0000 matches no worker in the test data, so the fourth key sends a login the
        // server rejects.
        for (int key : new int[]{R.id.t9_key_0, R.id.t9_key_0, R.id.t9_key_0, R.id.t9_key_0}) {
            dialog.getDialog().findViewById(key).performClick();
        }

        waitFor(() -> activity.getString(R.string.msg_login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SessionManager.getInstance().getLoggedWorker());
        // A failed login starts no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    private static ActivityController<FactoryFrontpageActivity> launch() {
        // setup runs create, start, resume and makes the activity visible. idle then drains posted
        // main-looper work so that callers see the drawn cards.
        ActivityController<FactoryFrontpageActivity> controller = Robolectric.buildActivity(FactoryFrontpageActivity.class).setup();
        idle();
        return controller;
    }

    /**
     * First setup through the front page (as the job above), waiting until the workers and
     * their credentials have arrived. The stand-in is shared by all test classes, so the work and
     * rosters it hands out are dropped: nobody works or is scheduled at first.
     */
    private static void bindTerminal() {
        FactoryFrontpageActivity activity = launch().get();
        // Logs the terminal in directly with the foreman's name and password, without opening the
        // dialog.
        activity.factoryInitialLogin("foreman", "foreman1");
        // PIN logins look up stored credentials, so the helper waits for all four credential rows
        // as well as the four cards.
        waitFor(() -> cards(activity).size() == 4
                && WeldevelApp.getRealm().where(WorkerFactoryCredentials.class).findAll().size() == 4);
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        // Work and rosters are dropped only after both counts are met, once the sync that brought
        // them has arrived. Each test then adds just the work it needs.
        realm.delete(Workdone.class);
        realm.delete(Rosteritem.class);
        realm.commitTransaction();
    }

    /**
     * Runs the loading screen the login started and returns the front page intent it ends with.
     */
    private static Intent runLoading(FactoryFrontpageActivity frontpage) {
        // getNextStartedActivity also removes the intent from the shadow's queue, so later calls
        // do not see it again.
        Intent loadingIntent = shadowOf(frontpage).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), loadingIntent.getComponent().getClassName());
        ActivityController<LoadingActivity> loading = Robolectric.buildActivity(LoadingActivity.class, loadingIntent).setup();
        // peekNextStartedActivity leaves the intent queued, so the get on the following line still
        // returns it.
        waitFor(() -> shadowOf(loading.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(loading.get()).getNextStartedActivity();
        // On a device the single-task front page clears the loading screen, which stops listening.
        loading.pause().stop().destroy();
        return next;
    }

    private static void addWorkdone(Realm realm, String uuid, String workerUuid, boolean paused) {
        // The uuid is passed as the primary key. Realm refuses a second row with the same key,
        // which is why each test uses distinct uuids on an emptied table.
        Workdone workdone = realm.createObject(Workdone.class, uuid);
        // The Worker row is looked up by uuid. findFirst gives null if bindTerminal has not loaded
        // that worker.
        workdone.worker = realm.where(Worker.class).equalTo("uuid", workerUuid).findFirst();
        // The start lies 600 seconds before now, so the clock on the card has a non-zero time to
        // show.
        workdone.start_timestamp = TimeUtils.getCurrentTimestamp() - 600;
        workdone.is_paused = paused;
    }

    private static LoginDialog loginDialog(FactoryFrontpageActivity activity) {
        // Idles first so that the dialog's fragment transaction is committed before
        // findFragmentByTag looks it up.
        idle();
        return (LoginDialog) activity.getSupportFragmentManager().findFragmentByTag(LoginDialog.TAG);
    }

    private static List<View> cards(FactoryFrontpageActivity activity) {
        // Only the recycler's laid-out child views count, so a card is found by its position among
        // the views on screen.
        return children(activity.findViewById(R.id.recycler_view));
    }

    private static View cardView(FactoryFrontpageActivity activity, int position) {
        return cards(activity).get(position);
    }

    private static String cardText(FactoryFrontpageActivity activity, int position, int id) {
        return text(cardView(activity, position), id);
    }

    private static String cardName(FactoryFrontpageActivity activity, int position) {
        return cardText(activity, position, R.id.text_worker_name);
    }

    private static int cardColour(FactoryFrontpageActivity activity, int position) {
        // Compares the default colour of the card's background colour list, a single int, against
        // the constants above.
        return ((CardView) cardView(activity, position).findViewById(R.id.card_view)).getCardBackgroundColor().getDefaultColor();
    }

    /**
     * A depth-first search that returns the first EditText in the tree, or null if the tree has
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Only ViewGroups have children to search; any other non-EditText view ends this branch.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The registration screen shows its form and opens no other screen over it. */
    @Test
    public void registrationScreenShowsItsForm() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        assertNull(shadowOf(register).getNextStartedActivity());
        // isShown also checks every parent's visibility, so the form button must really be on
        // screen.
        assertTrue(register.findViewById(R.id.register).isShown());
    }

    @Test
    public void pinOfACredentialWithoutItsWorkerFails() throws Exception {
        bindTerminal();
        // The company's credential names no worker; it moves to the other company afterwards, so
        // the other tests' terminals still get their four.
        String uuid = office("WorkerFactoryCredentials", new JSONObject()
                .put("company", new JSONObject().put("uuid", "company-1")).put("factory_pin", "9876"));
        try {
            // A one-element array lets the anonymous callback set a flag that the waitFor lambda
            // can read.
            boolean[] failed = {false};
            // success is left empty: only failure ends the wait, and the session check below
            // covers a wrong success.
            launch().get().logWithPin("9876", new WeldevelBaseActivity.WeldevelAction() {
                @Override
                public void success() {
                }

                @Override
                public void failure() {
                    failed[0] = true;
                }
            });

            waitFor(() -> failed[0]);
            assertNull(SessionManager.getInstance().getLoggedWorker());
            // The failed lookup must not leave a Realm write transaction open. If it did, the next
            // beginTransaction in the run would fail.
            assertFalse(WeldevelApp.getRealm().isInTransaction());
        } finally {
            // The finally block moves the credential to company-2 even when an assertion fails.
            // The other tests' terminals then still receive exactly four credentials.
            office("WorkerFactoryCredentials", new JSONObject().put("uuid", uuid)
                    .put("company", new JSONObject().put("uuid", "company-2")));
        }
    }

    @Test
    public void countdownEndLogsOutWithoutRestartingTheLongTimer() {
        bindTerminal();
        // logIn leaves the start/stop dialog open, and its countdown runs out within the 9000 ms
        // advanced below.
        FactoryFrontpageActivity activity = logIn("2345");

        // The dialog's countdown starts or stops the work and logs the worker out.
        shadowOf(Looper.getMainLooper()).idleFor(9000, TimeUnit.MILLISECONDS);
        assertNull(SessionManager.getInstance().getLoggedWorker());
        // The logout's start or stop is queued as a MutationRequest. The test waits until no row
        // with id 0 remains before checking the timer.
        waitFor(() -> WeldevelApp.getRealm().where(MutationRequest.class).equalTo("id", 0).findAll().isEmpty());
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        // The adapter is captured so that a later redraw can be detected by comparing it with the
        // adapter present then.
        RecyclerView.Adapter<?> adapter = cards.getAdapter();

        // No long timer is left to log out again and redraw the cards.
        shadowOf(Looper.getMainLooper()).idleFor(FactoryFrontpageActivity.LONG_TIMER_MILLIS + 1000, TimeUnit.MILLISECONDS);
        // The same adapter instance shows that no second logout reloaded the cards after the
        // countdown's own logout.
        assertSame(adapter, cards.getAdapter());
    }

    @Test
    public void cardReusedForAWorkerWithoutWorkShowsNoWorkType() {
        bindTerminal();
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        addWorkdone(realm, "wd-welding", "worker-poweruser", false);
        // The work type is created from JSON inside the same transaction and attached to the
        // running work, giving card 2 a work type to show.
        realm.where(Workdone.class).equalTo("uuid", "wd-welding").findFirst().worktype =
                realm.createOrUpdateObjectFromJson(Worktype.class, "{uuid:\"worktype-1\",name:\"Welding\"}");
        realm.commitTransaction();
        FactoryFrontpageActivity activity = launch().get();
        int free = 0;
        // Walks the cards until the first grey one, which belongs to a worker with no work.
        while (cardColour(activity, free) != GREY) {
            free++;
        }

        // As a scroll does: the running card's view is bound to a worker who has no work.
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = cards.getAdapter();
        // A fresh holder of view type 0 is bound to card 2 and then rebound to the free card, as
        // recycling during a scroll would.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(cards, 0);
        adapter.bindViewHolder(holder, 2);
        assertEquals("Welding", text(holder.itemView, R.id.text_worktype));
        adapter.bindViewHolder(holder, free);
        // Rebinding to a worker without work must clear the work type text rather than keep the
        // text from the earlier binding.
        assertEquals("", text(holder.itemView, R.id.text_worktype));
    }

    @Test
    public void gpsWaitingScreenGivesWayToTheMainScreen() {
        // Nobody logged in needs the GPS, so the screen moves on at once and leaves the back stack.
        IntermediateMessageActivity screen = Robolectric.buildActivity(IntermediateMessageActivity.class).setup().get();
        // With nobody logged in the screen starts the main activity at once, and the next line
        // checks that it finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
