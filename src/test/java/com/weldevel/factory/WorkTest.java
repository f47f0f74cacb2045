/*
 * Robolectric tests of starting, pausing and stopping work at the terminal, and of editing a work
 * and attaching photos. One FactoryFrontpageActivity controller, built before each test, is reused
 * by every login in that test. Its own logIn mirrors TerminalDriver.logIn but delivers the next
 * screen to that shared controller. Every activity built through start is kept in started, so the
 * @After method can pause and stop them; it then stops any work whose stop_timestamp is 0 and
 * waits for that stop to be acknowledged. assertSent checks server acknowledgement by polling for
 * a MutationRequest with a positive id whose JSON names the field.
 */
package com.weldevel.factory;

import static com.weldevel.factory.TerminalDriver.children;
import static com.weldevel.factory.TerminalDriver.confirm;
import static com.weldevel.factory.TerminalDriver.find;
import static com.weldevel.factory.TerminalDriver.follow;
import static com.weldevel.factory.TerminalDriver.idle;
import static com.weldevel.factory.TerminalDriver.openFolder;
import static com.weldevel.factory.TerminalDriver.select;
import static com.weldevel.factory.TerminalDriver.text;
import static com.weldevel.factory.TerminalDriver.toggleWork;
import static com.weldevel.factory.TerminalDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.model.Fileitem;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerFactoryCredentials;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.factory.dialog.FactoryWorkStartStopEditDialog;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.manager.FileitemManager;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.sections.factory.FactoryFrontpageActivity;
import com.weldevel.factory.sections.factory.FactoryWorkEditActivity;

import io.realm.Realm;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Work at the terminal (issue 15), from the launcher against the backend stand-in: a PIN login at
 * the front page opens the start/stop dialog; its edit button opens the worker's desktop. The
 * fitter (PIN 2345) has no work running at the start of each test; the foreman (PIN 1234) has a
 * finished one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldevelApp.class, qualifiers = "w1024dp-h2048dp")
public class WorkTest {

    /**
     * The fitter's worker uuid, used by ongoing() and card() to look the fitter up in Realm.
     */
    private static final String FITTER = "worker-fitter";

    /**
     * Built once per test and reused by every logIn, which delivers each later screen with
     * newIntent.
     */
    private ActivityController<FactoryFrontpageActivity> frontpage;
    /** Activities the test started that subscribe to events; stopped after it. */
    private List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        TerminalDriver.startServer();
    }

    @Before
    public void resetDevice() {
        TerminalDriver.resetDevice();
        // Built after the reset, so the front page starts with no logged user; it goes into
        // started to be stopped after the test.
        frontpage = Robolectric.buildActivity(FactoryFrontpageActivity.class).setup();
        started.add(frontpage);
    }

    /**
     * The stand-in server keeps its rows for the whole run: running work is stopped again, and
     * the activities stop listening to events.
     */
    @After
    public void stopWorkAndActivities() {
        for (ActivityController<?> controller : started) {
            // Pausing and stopping, without destroying, is what the class comment asks for so the
            // activities stop listening to events.
            controller.pause().stop();
        }
        // Copied into a list because stopping works changes which rows match stop_timestamp 0.
        List<Workdone> running = new ArrayList<>(WeldevelApp.getRealm().where(Workdone.class).equalTo("stop_timestamp", 0).findAll());
        for (Workdone work : running) {
            // Each stop is awaited until acknowledged, so the next test does not find the work
            // still running.
            WorkdoneManager.getInstance().stopWorkdone(work);
            assertSent(work, "stop_timestamp");
        }
    }

    @Test
    public void startButtonStartsWorkAndLogsOut() {
        // The start button of the dialog shown after login starts the work.
        logIn("2345").findViewById(R.id.start_stop_button).performClick();
        idle();

        Workdone work = ongoing();
        assertNotNull(work);
        // Starting work from the dialog also logs the worker out.
        assertNull(SessionManager.getInstance().getLoggedWorker());
        assertSent(work, "start_timestamp");
        // The fitter's card turns light green while the work runs.
        assertEquals(Color.parseColor("#c8e6c9"), card(FITTER).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void countdownStopsRunningWork() {
        logIn("2345").findViewById(R.id.start_stop_button).performClick();
        idle();
        Workdone work = ongoing();

        // Logging in again shows the dialog for the running work, and nothing is pressed.
        logIn("2345");
        // Advances the main looper's clock by nine seconds, enough for the dialog's countdown to
        // stop the work.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);

        assertTrue(work.stop_timestamp > 0);
        assertNull(ongoing());
        assertSent(work, "stop_timestamp");
        // The card goes back to grey once the work has stopped.
        assertEquals(Color.parseColor("#efefef"), card(FITTER).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void pauseAndResumeAddUpThePause() throws Exception {
        logIn("2345").findViewById(R.id.start_stop_button).performClick();
        idle();
        Workdone work = ongoing();

        // The first press of the pause button pauses the work.
        logIn("2345").findViewById(R.id.pause_button).performClick();
        idle();
        assertTrue(work.is_paused);
        assertEquals("PAUSED", text(card(FITTER), R.id.text_clock));

        // Pauses are stamped with the wall clock.
        Thread.sleep(1100);
        // A second login and press resumes it after more than a second of real time.
        logIn("2345").findViewById(R.id.pause_button).performClick();
        idle();
        assertFalse(work.is_paused);
        // A single pause leaves two stamps: its start and its end.
        int[] pause = work.getPauseStringAsTimestampArray();
        assertEquals(2, pause.length);
        assertTrue(work.pause_total_duration >= 1);
        // The total is the difference of the two stamps in seconds, so the 1.1-second sleep gives
        // at least 1.
        assertEquals(pause[1] - pause[0], work.pause_total_duration);
        assertSent(work, "pause_total_duration");
    }

    @Test
    public void startFromTemplateWhileWorkRunsIsRefused() {
        // The foreman starts with the finished work workdone-1, as the class comment says.
        FactoryWorkEditActivity desktop = openDesktop("1234");
        toggleWork(desktop);
        Workdone finished = WorkdoneManager.getInstance().getWorkdoneByUuid("workdone-1");

        select(desktop, R.id.nav_home);
        // The home item starts MainActivity, which start builds and registers for stopping.
        MainActivity main = start(desktop);
        // Action 1 on the finished work is refused while the foreman's own work is running.
        main.fireWorkdoneAction(finished, 1);

        assertEquals(main.getString(R.string.msg_already_ongoing_work), ShadowToast.getTextOfLatestToast());
        // Exactly one running work of the foreman proves that no second one was started.
        assertEquals(1, WeldevelApp.getRealm().where(Workdone.class).equalTo("worker.uuid", "worker-foreman")
                .equalTo("stop_timestamp", 0).findAll().size());
    }

    @Test
    public void desktopStartAndStopAskTheSwitchedOnQuestions() {
        FactoryWorkEditActivity desktop = openDesktop("2345");
        WorkerProperties props = SessionManager.getInstance().getLoggedWorkerProperties();
        Realm realm = WeldevelApp.getRealm();
        // Both questions are switched on in one transaction before the work is toggled.
        realm.beginTransaction();
        props.show_kilometer_dialog = true;
        props.show_fuel_dialog = true;
        realm.commitTransaction();

        toggleWork(desktop);
        Workdone work = ongoing();
        AlertDialog start = (AlertDialog) ShadowDialog.getLatestDialog();
        // The engine-hours row stays hidden because only the kilometre and fuel questions are
        // switched on.
        assertEquals(View.GONE, start.findViewById(R.id.enginehours_row).getVisibility());
        ((EditText) start.findViewById(R.id.kilometers_edit)).setText("1520.5");
        confirm();
        // Compared with a tolerance of 0.001, since the kilometres are parsed from text into a
        // double.
        assertEquals(1520.5, work.kilometer_start, 0.001);
        assertSent(work, "kilometer_start");

        toggleWork(desktop);
        AlertDialog stop = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) stop.findViewById(R.id.kilometers_edit)).setText("1530");
        ((EditText) stop.findViewById(R.id.fuel_edit)).setText("12");
        confirm();
        assertEquals(1530, work.kilometer_stop, 0.001);
        // The fuel consumption is stored as an Integer, so 12 is compared as an Integer.
        assertEquals(Integer.valueOf(12), work.fuel_consumption);
        assertSent(work, "fuel_consumption");
    }

    @Test
    public void questionsStayAwayWhenSwitchedOff() {
        FactoryWorkEditActivity desktop = openDesktop("2345");
        toggleWork(desktop);

        assertNotNull(ongoing());
        // With the questions off, the start dialog fragment is still added under this tag but has
        // no dialog.
        assertNull(((DialogFragment) desktop.getSupportFragmentManager().findFragmentByTag("WorkdoneStartDialog")).getDialog());
    }

    @Test
    public void clockLongPressPausesAndResumes() {
        FactoryWorkEditActivity desktop = openDesktop("2345");
        toggleWork(desktop);
        Workdone work = ongoing();

        // A long press on the clock card toggles the pause, and a second one resumes the work.
        desktop.findViewById(R.id.clock_container_cardview).performLongClick();
        idle();
        assertTrue(work.is_paused);
        desktop.findViewById(R.id.clock_container_cardview).performLongClick();
        idle();
        assertFalse(work.is_paused);
        assertEquals(2, work.getPauseStringAsTimestampArray().length);
        assertSent(work, "pause_str");
    }

    @Test
    public void instantEntryKeepsThePickedTimes() {
        FactoryWorkEditActivity desktop = openDesktop("4567");
        // fab1_plus opens a WorkdoneEditActivity whose editable holds the new work.
        desktop.findViewById(R.id.fab1_plus).performClick();
        WorkdoneEditActivity edit = follow(desktop);
        Workdone work = edit.editable;

        edit.findViewById(R.id.btn_start_time).performClick();
        idle();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker, and the positive button hands the time to the activity.
        timePicker.updateTime(7, 30);
        timePicker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();

        edit.findViewById(R.id.btn_stop_date).performClick();
        idle();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Tomorrow's date, computed from the current day so the test does not depend on which day
        // it runs.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        datePicker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("07:30", ((Button) edit.findViewById(R.id.btn_start_time)).getText().toString());
        Calendar start = Calendar.getInstance();
        // Timestamps are stored in seconds, so they are multiplied by 1000L for Calendar.
        start.setTimeInMillis(work.start_timestamp * 1000L);
        assertEquals(7, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, start.get(Calendar.MINUTE));
        // The stop is on tomorrow's date, so it lies more than 12 hours after 07:30 today.
        assertTrue(work.stop_timestamp - work.start_timestamp > 12 * 3600);
        assertSent(work, "stop_timestamp");
    }

    @Test
    public void additionalFolderSavesTheDescription() {
        FactoryWorkEditActivity desktop = openDesktop("4567");
        toggleWork(desktop);
        Workdone work = WorkdoneManager.getInstance().getOngoing();

        // The Additional folder opens AdditionalActivity, where the description is edited.
        AdditionalActivity additional = openFolder(desktop, "Additional");
        ((EditText) additional.findViewById(R.id.description_edit)).setText("Gate hinges replaced");
        additional.findViewById(R.id.btn_save).performClick();
        idle();

        assertEquals("Gate hinges replaced", work.description);
        assertSent(work, "description");
    }

    @Test
    public void cameraPhotoBecomesAPictureOfTheRunningWork() throws Exception {
        FactoryWorkEditActivity desktop = openDesktop("2345");
        toggleWork(desktop);
        Workdone work = ongoing();
        // Registered before the tap, so the camera intent resolves to an activity and is started.
        registerCamera(desktop);

        desktop.findViewById(R.id.fab_camera).performClick();
        // Robolectric records the camera request instead of running a camera, so its intent is
        // read back here.
        Intent camera = shadowOf(desktop).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        // The photo is written to the draft Fileitem's path before the result arrives, since the
        // app reads that file.
        writeJpeg(new File(FileitemManager.getInstance().getDraft(worker).getDevice_absolute_path()));
        // RESULT_OK with null data; the app finds the picture through the draft file it handed
        // out.
        shadowOf(desktop).receiveResult(camera, Activity.RESULT_OK, null);
        idle();

        assertEquals(1, work.workdone_pictures.size());
        Fileitem fileitem = work.workdone_pictures.get(0).fileitem;
        // The attached picture is no longer a draft.
        assertFalse(fileitem.is_draft);
        assertTrue(new File(fileitem.device_absolute_path).length() > 0);
        assertEquals(desktop.getString(R.string.photo_added), ShadowToast.getTextOfLatestToast());
        assertSent(work, "workdone_pictures");
        // storage_path is filled in once the file has been uploaded, so this waits for the upload.
        waitFor(() -> WeldevelApp.getRealm().where(Fileitem.class).equalTo("uuid", fileitem.uuid).isNotNull("storage_path").findFirst() != null);
    }

    @Test
    public void photoActionOfMainActivityAddsThePhotoToTheGivenWork() throws Exception {
        FactoryWorkEditActivity desktop = openDesktop("2345");
        toggleWork(desktop);
        Workdone work = ongoing();
        select(desktop, R.id.nav_home);
        MainActivity main = start(desktop);
        registerCamera(main);

        // Action 3 on the given work starts the camera.
        main.fireWorkdoneAction(work, 3);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        // The draft belongs to the work's worker, who is the logged fitter.
        writeJpeg(new File(FileitemManager.getInstance().getDraft(work.worker).getDevice_absolute_path()));
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        idle();

        assertEquals(1, work.workdone_pictures.size());
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    /**
     * Logs the worker of the PIN in and opens the desktop with the start/stop dialog's edit
     * button.
     */
    private FactoryWorkEditActivity openDesktop(String pin) {
        // The edit button starts the desktop from the shared front page, and start builds it and
        // keeps its controller.
        logIn(pin).findViewById(R.id.edit_button).performClick();
        idle();
        return start(frontpage.get());
    }

    /** Starts the activity that the given one started last, to be stopped after the test. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // An unchecked cast: a wrong T fails where the caller assigns the result.
            ActivityController<T> controller = Robolectric.buildActivity(
                    (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            // Kept so that stopWorkAndActivities pauses and stops this activity after the test.
            started.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs the worker of the PIN in at the front page (binding the terminal first if needed) and
     * returns the start/stop dialog shown after the loading sync.
     */
    private Dialog logIn(String pin) {
        FactoryFrontpageActivity page = frontpage.get();
        // The terminal's binding is kept in the preferences, which each test starts without.
        if (DeviceAndSystemManager.getInstance().getCompanyWorker() == null) {
            page.factoryInitialLogin("foreman", "foreman1");
            // Waits until both the company worker is set and the credentials are synced, so the
            // PIN login that follows can succeed.
            waitFor(() -> DeviceAndSystemManager.getInstance().getCompanyWorker() != null
                    && WeldevelApp.getRealm().where(WorkerFactoryCredentials.class).findAll().size() > 0);
        }
        page.logWithPin(pin);
        idle();
        // The front page's recorded intent builds the loading screen, whose sync runs in the
        // background.
        ActivityController<LoadingActivity> loading = Robolectric.buildActivity(LoadingActivity.class,
                shadowOf(page).getNextStartedActivity()).setup();
        waitFor(() -> shadowOf(loading.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(loading.get()).getNextStartedActivity();
        // On a device the single-task front page clears the loading screen, which stops listening.
        loading.pause().stop().destroy();
        // The screen that the loading sync starts next goes back to the shared front page through
        // newIntent.
        frontpage.newIntent(next);
        idle();
        // Returns the start/stop dialog that the front page shows after the loading sync.
        return ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag(FactoryWorkStartStopEditDialog.TAG)).getDialog();
    }

    /** The fitter's running work, or null. */
    private static Workdone ongoing() {
        Worker fitter = WeldevelApp.getRealm().where(Worker.class).equalTo("uuid", FITTER).findFirst();
        // Looks up the fitter's own running work instead of the logged worker's, since starting
        // from the dialog logs the worker out.
        return WorkdoneManager.getInstance().getOngoing(fitter);
    }

    /** Waits until the server has acknowledged a change of the field on the work. */
    private static void assertSent(Workdone work, String field) {
        waitFor(() -> {
            for (MutationRequest request : WeldevelApp.getRealm().where(MutationRequest.class)
                    .equalTo("entity_uuid", work.uuid).greaterThan("id", 0).findAll()) {
                // The field is matched with its quotes, so only a key with exactly that name
                // counts, not a longer key that contains it.
                if (request.mutation_json.contains("\"" + field + "\"")) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The worker's card on the front page. */
    private CardView card(String workerUuid) {
        RecyclerView cards = frontpage.get().findViewById(R.id.recycler_view);
        Worker worker = WeldevelApp.getRealm().where(Worker.class).equalTo("uuid", workerUuid).findFirst();
        // Finds the card by the worker's full name; a missing card throws a NullPointerException.
        return find(children(cards), R.id.text_worker_name, worker.getFullname()).findViewById(R.id.card_view);
    }

    /**
     * A camera app for ACTION_IMAGE_CAPTURE, so the activity launches it. FileProvider keeps the
     * roots of the first files dir it saw in a static cache, while each test has its own.
     */
    private static void registerCamera(Activity activity) throws Exception {
        // FileProvider's static root cache is cleared by reflection, so it rebuilds from this
        // test's files dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.CaptureActivity";
        // Registers a resolvable activity for ACTION_IMAGE_CAPTURE, so the app's resolution check
        // finds a camera.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** What the camera app does: a JPEG into the file it was handed. */
    private static void writeJpeg(File file) throws Exception {
        // Writes a 64 × 48 RGB image, enough to give the file a non-zero length.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    /** The admin's work that stopped two hours ago is the last finished one of the past 24 hours. */
    @Test
    public void lastFinishedWorkOfThePastDayIsFound() {
        toggleWork(openDesktop("3456"));
        Workdone work = WorkdoneManager.getInstance().getOngoing();
        // Stopped directly through WorkdoneManager, so the stop_timestamp is set to the current
        // time.
        WorkdoneManager.getInstance().stopWorkdone(work);
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        // Both stamps move back 7200 seconds in one transaction, so the work ended two hours ago,
        // inside the 24-hour window.
        work.start_timestamp -= 7200;
        work.stop_timestamp -= 7200;
        realm.commitTransaction();

        // Looks back 24 hours for the same worker's finished work, which should be the one just
        // shifted.
        Workdone last = WorkdoneManager.getInstance().getLastFinishedWorkdone(work.worker, 24);
        assertNotNull(last);
        assertEquals(work.uuid, last.uuid);
    }
}
