/*
 * Tests the plans-and-schedules and finished-works screens against the test server that
 * TerminalDriver starts. Plans and works are written to the server through its mutation endpoint,
 * as another device or the office would, before openDesktop logs in and syncs them. Rows are
 * located by scrolling the recycler view and matching their details text, and timeline days are
 * located by their offset from today. The after hook stops any work still running, waiting for its
 * mutations to be acknowledged, so the next test's login does not fetch it. The static helpers
 * here (work, office, get, noon) are also used by SigningTest.
 */
package com.weldevel.factory.sections;

import static com.weldevel.factory.TerminalDriver.confirm;
import static com.weldevel.factory.TerminalDriver.count;
import static com.weldevel.factory.TerminalDriver.follow;
import static com.weldevel.factory.TerminalDriver.grid;
import static com.weldevel.factory.TerminalDriver.idle;
import static com.weldevel.factory.TerminalDriver.open;
import static com.weldevel.factory.TerminalDriver.openDesktop;
import static com.weldevel.factory.TerminalDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.badoualy.datepicker.DatePickerTimeline;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.TerminalDriver;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.sections.done.DoneActivity;
import com.weldevel.factory.sections.factory.FactoryWorkEditActivity;
import com.weldevel.factory.sections.signing.SigningActivity;
import com.weldevel.factory.sections.todo.TodoActivity;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plans, schedules and done work (issue 9), from the launcher: PIN login at the front page, the
 * desktop, then the drawer. Jobs the office plans are put on the backend stand-in as another
 * device would, before the terminal's login sync fetches them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldevelApp.class, qualifiers = "w360dp-h640dp")
public class TodoDoneTest {

    /**
     * The PINs log in the seeded foreman and fitter, whose worker uuids are "worker-foreman" and
     * "worker-fitter".
     */
    static final String FOREMAN_PIN = "1234";
    static final String FITTER_PIN = "2345";

    @BeforeClass
    public static void startServer() {
        // This runs once per class, and all tests share the server's rows, which is why the
        // descriptions carry random suffixes.
        TerminalDriver.startServer();
    }

    @Before
    public void resetDevice() {
        // TerminalDriver.resetDevice prepares the device before every test; this class clears
        // nothing itself, unlike SigningTest.
        TerminalDriver.resetDevice();
    }

    /**
     * No test leaves work running, here or on the server, where the next login would fetch it:
     * the stop is sent after the start has arrived, and waited for.
     */
    @After
    public void stopWork() {
        // A mutation whose id is still 0 has not been acknowledged. Waiting for none to remain
        // makes the start reach the server before the stop, and the second wait makes the stop
        // arrive before the next test.
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
        if (ongoing != null) {
            waitFor(() -> WeldevelApp.getRealm().where(MutationRequest.class).equalTo("entity_uuid", ongoing.uuid).equalTo("id", 0).findAll().size() == 0);
            WorkdoneManager.getInstance().stopWorkdone(ongoing);
            waitFor(() -> WeldevelApp.getRealm().where(MutationRequest.class).equalTo("entity_uuid", ongoing.uuid).equalTo("id", 0).findAll().size() == 0);
        }
    }

    @Test
    public void ownPlansAndSchedulesAreListedWithTheirDaysMarked() throws Exception {
        String early = "Grind the seams " + UUID.randomUUID();
        String late = "Prime the frame " + UUID.randomUUID();
        // These plans fall 2 and 4 days ahead, and each gets a unique description.
        plan("worker-foreman", 2, early);
        plan("worker-foreman", 4, late);
        TodoActivity todo = open(openDesktop(FOREMAN_PIN), R.id.nav_plans_and_schedules);

        // The foreman's own plans, the later first (display order 0); no planner role, so no
        // available plans.
        assertTrue(position(todo, "Weld the bridge frame joints") >= 0);
        // The early row's position is kept for the timeline checks below.
        int earlyRow = position(todo, early);
        // The later plan is listed above the earlier one, which is the foreman's display order 0.
        assertTrue(position(todo, late) < earlyRow);
        // The button for available plans is hidden because the foreman has no planner role.
        assertEquals(View.GONE, todo.findViewById(R.id.button_plans_available).getVisibility());

        // Days with rows are marked; a tap brings the day's first row to the top.
        assertEquals("\u25c6 ", label(day(todo, 2)));
        // A day 60 days back has no rows, so its label line is empty.
        assertEquals("", label(day(todo, -60)));
        // Scrolling to the top first means the tap below has to move the list.
        grid(todo).scrollToPosition(0);
        idle();
        day(todo, 2).performClick();
        idle();
        LinearLayoutManager layout = (LinearLayoutManager) grid(todo).getLayoutManager();
        // After tapping day +2 the first visible row is no longer row 0, and the early plan's row
        // lies within the visible range.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        assertTrue(layout.findFirstVisibleItemPosition() <= earlyRow && earlyRow <= layout.findLastVisibleItemPosition());

        // In the schedules view the "Day shift" row carries its work type and no mark-done button.
        todo.findViewById(R.id.button_schedules).performClick();
        View shift = row(todo, "Day shift");
        assertEquals("Assembly", TerminalDriver.text(shift, R.id.worktype_name));
        assertEquals(View.GONE, shift.findViewById(R.id.btn_mark_done).getVisibility());
        // After switching, the plan rows are no longer listed.
        assertEquals(-1, position(todo, late));
    }

    @Test
    public void searchKeepsTheItemsWhoseSummaryHasTheText() throws Exception {
        // An 8-character token from a random UUID makes one plan's summary unique.
        String token = UUID.randomUUID().toString().substring(0, 8);
        plan("worker-foreman", 1, "Polish the rails " + token);
        plan("worker-foreman", 2, "Polish the frames");
        FactoryWorkEditActivity desktop = openDesktop(FOREMAN_PIN);
        TodoActivity todo = open(desktop, R.id.nav_plans_and_schedules);

        // Searching the upper-cased token still finds the row, so the search ignores case.
        search(todo, token.toUpperCase());
        assertEquals(1, count(todo));
        assertEquals(0, position(todo, "Polish the rails " + token));
        // The timeline marks only the day of the row shown.
        assertEquals("\u25c6 ", label(day(todo, 1)));
        // Day +2 holds only the other plan, which the search hides, so it is not marked.
        assertEquals("", label(day(todo, 2)));
        // An empty query brings back every row and its day marker.
        search(todo, "");
        assertTrue(count(todo) > 1);
        assertEquals("\u25c6 ", label(day(todo, 2)));

        // The finished-works screen has its own search, and the token matches none of its rows,
        // because the token only appears in a plan.
        DoneActivity done = open(desktop, R.id.nav_finished_works);
        search(done, "tack welds");
        assertEquals(1, count(done));
        search(done, token);
        assertEquals(0, count(done));
    }

    @Test
    public void unassignedItemsAreTakenThroughTheServerOrLocally() throws Exception {
        String viaServer = "Fit the doors " + UUID.randomUUID();
        String locally = "Seal the windows " + UUID.randomUUID();
        // A null worker makes the plan unassigned, so it appears among the available plans.
        String viaServerUuid = plan(null, 3, viaServer);
        String locallyUuid = plan(null, 3, locally);
        FactoryWorkEditActivity desktop = openDesktop(FITTER_PIN);
        // The logged-in worker is a Realm object, so changing its roles needs a write transaction.
        Worker fitter = SessionManager.getInstance().getLoggedWorker();
        // The office has made the fitter a self planner.
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        fitter.rolestring = "ROLE_USER,ROLE_SELF_PLANNER";
        realm.commitTransaction();
        TodoActivity todo = open(desktop, R.id.nav_plans_and_schedules);
        // Only with the self-planner role can the fitter open the available plans.
        todo.findViewById(R.id.button_plans_available).performClick();

        // On an available plan the start button reads "take", and taking it goes through the
        // server.
        Button take = row(todo, viaServer).findViewById(R.id.btn_startfrom);
        assertEquals(todo.getString(R.string.todo_take), take.getText().toString());
        take.performClick();
        confirm();
        // The worker is set on the local plan only once the server's change has been synced back,
        // hence the wait.
        waitFor(() -> planitem(viaServerUuid).worker != null);
        assertEquals(fitter.uuid, planitem(viaServerUuid).worker.uuid);
        assertEquals(-1, position(todo, viaServer));

        // The mark-done button on an available plan takes it at once: the worker is set locally
        // and one mutation is queued for it.
        row(todo, locally).findViewById(R.id.btn_mark_done).performClick();
        confirm();
        assertEquals(fitter.uuid, planitem(locallyUuid).worker.uuid);
        assertEquals(1, realm.where(MutationRequest.class).equalTo("entity_uuid", locallyUuid).findAll().size());

        // Back in the fitter's own plans, both taken plans are listed.
        todo.findViewById(R.id.button_plans).performClick();
        assertTrue(position(todo, viaServer) >= 0);
        assertTrue(position(todo, locally) >= 0);
    }

    @Test
    public void workStartsFromAPlanButNotWhileWorkRuns() throws Exception {
        String first = "Drill the plates " + UUID.randomUUID();
        String second = "Cut the plates " + UUID.randomUUID();
        String firstUuid = plan("worker-fitter", 1, first);
        plan("worker-fitter", 1, second);
        TodoActivity todo = open(openDesktop(FITTER_PIN), R.id.nav_plans_and_schedules);

        // Starting from a plan creates the ongoing work linked to it, marks the plan executed and
        // removes its row.
        row(todo, first).findViewById(R.id.btn_startfrom).performClick();
        confirm();
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
        assertEquals(firstUuid, ongoing.planitem.uuid);
        assertTrue(planitem(firstUuid).is_executed);
        assertEquals(-1, position(todo, first));

        // A second start is refused with a toast while work runs, and the ongoing work stays the
        // same.
        row(todo, second).findViewById(R.id.btn_startfrom).performClick();
        assertEquals(todo.getString(R.string.not_allowed_in_case_of_ongoing), ShadowToast.getTextOfLatestToast());
        assertEquals(ongoing.uuid, WorkdoneManager.getInstance().getOngoing().uuid);
    }

    @Test
    public void planIsMarkedDoneAtThePickedTime() throws Exception {
        String description = "Check the welds " + UUID.randomUUID();
        String uuid = plan("worker-fitter", 1, description);
        TodoActivity todo = open(openDesktop(FITTER_PIN), R.id.nav_plans_and_schedules);

        // Mark done opens a time picker, and the work is recorded as stopping at the picked time.
        row(todo, description).findViewById(R.id.btn_mark_done).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picked time is set to 07:30 and confirmed with the positive button.
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Workdone done = WeldevelApp.getRealm().where(Workdone.class).equalTo("planitem.uuid", uuid).findFirst();
        Calendar stop = Calendar.getInstance();
        // stop_timestamp is in seconds; multiplying by the long literal 1000L keeps the product in
        // long arithmetic.
        stop.setTimeInMillis(done.stop_timestamp * 1000L);
        assertEquals(7, stop.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, stop.get(Calendar.MINUTE));
        // The stop falls on today, not on the plan's day +1.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), stop.get(Calendar.DAY_OF_YEAR));
        assertTrue(planitem(uuid).is_executed);
        assertEquals(-1, position(todo, description));
        assertEquals(todo.getString(R.string.default_success_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void planSummaryAndFilesOpen() throws Exception {
        // This uses the foreman's seeded plan with the summary and the file asserted below.
        TodoActivity todo = open(openDesktop(FOREMAN_PIN), R.id.nav_plans_and_schedules);
        View row = row(todo, "Weld the bridge frame joints");

        row.findViewById(R.id.btn_view).performClick();
        // The summary dialog's text is read from the standard message view.
        String summary = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(summary.startsWith("ID2: P-1001\n"));
        assertTrue(summary.contains(": Anna Lepp (+372 5550 1234)\n"));
        assertTrue(summary.contains(": Welding\n"));
        ShadowDialog.getLatestDialog().dismiss();

        row.findViewById(R.id.btn_files).performClick();
        AlertDialog files = (AlertDialog) ShadowDialog.getLatestDialog();
        // The files dialog lists the attachments, and tapping one starts an ACTION_VIEW intent
        // whose URL is fetched here from the server.
        assertEquals("instructions.txt", files.getListView().getAdapter().getItem(0).toString());
        shadowOf(files.getListView()).performItemClick(0);
        Intent view = shadowOf(todo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("Weld the joints in the order marked on the drawing.\n", get(view.getData().toString()));
    }

    @Test
    public void doneWorkIsListedNewestFirstWithItsDaysMarked() throws Exception {
        String older = "Cut the tubes " + UUID.randomUUID();
        String newer = "Bend the tubes " + UUID.randomUUID();
        // The works are 3 days and 1 day old, and the newer one is listed first.
        work("worker-fitter", -3, older);
        work("worker-fitter", -1, newer);
        DoneActivity done = open(openDesktop(FITTER_PIN), R.id.nav_finished_works);

        assertTrue(position(done, newer) < position(done, older));
        // The finished-works label has no trailing space, unlike the plans timeline's label.
        assertEquals("\u25C6", label(day(done, -3)));
        assertEquals("", label(day(done, -60)));
    }

    /**
     * Finished works, from the drawer: a row's summary and plan buttons show the summaries, its
     * sign button opens the signing form of the work.
     */
    @Test
    public void doneRowShowsTheSummariesAndOpensTheSigning() throws Exception {
        String description = "Grind the seams " + UUID.randomUUID();
        String uuid = work("worker-fitter", -1, description);
        FactoryWorkEditActivity desktop = openDesktop(FITTER_PIN);
        // The work was done for the foreman's seeded plan.
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        // The work is linked to the seeded "planitem-1" so that the plan summary button has a plan
        // to show.
        realm.where(Workdone.class).equalTo("uuid", uuid).findFirst().planitem = planitem("planitem-1");
        realm.commitTransaction();
        DoneActivity done = open(desktop, R.id.nav_finished_works);
        View row = row(done, description);

        row.findViewById(R.id.btn_view).performClick();
        // The view button shows the work's summary, the files button shows the plan's summary, and
        // mark done opens the signing form.
        assertTrue(message().startsWith("### TASK P-1001 ###\n"));
        assertTrue(message().contains(": " + description));
        row.findViewById(R.id.btn_files).performClick();
        assertTrue(message().startsWith("ID2: P-1001\n"));

        row.findViewById(R.id.btn_mark_done).performClick();
        SigningActivity signing = follow(done);
        assertTrue(((TextView) signing.findViewById(R.id.document_content)).getText().toString().contains(description));
    }

    /** A done row's start over starts a work with its parameters, but not while work runs. */
    @Test
    public void doneRowStartsTheWorkOverButNotWhileWorkRuns() throws Exception {
        String description = "Cut the seams " + UUID.randomUUID();
        work("worker-fitter", -1, description);
        DoneActivity done = open(openDesktop(FITTER_PIN), R.id.nav_finished_works);
        // Start over creates a new ongoing work with the done work's parameters, and work() always
        // uses "worktype-3".
        View startOver = row(done, description).findViewById(R.id.btn_startfrom);

        startOver.performClick();
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
        assertEquals("worktype-3", ongoing.worktype.uuid);

        // The second press is refused with its own message while work runs.
        startOver.performClick();
        assertEquals(done.getString(R.string.msg_already_ongoing_work), ShadowToast.getTextOfLatestToast());
        assertEquals(ongoing.uuid, WorkdoneManager.getInstance().getOngoing().uuid);
    }

    // -------------------------------------------------------------------------------------

    /**
     * The list's row whose details end with the text, scrolled into view; null when there is none.
     */
    static View row(FragmentActivity activity, String details) {
        // This checks every adapter position, scrolling to each one, because findViewByPosition
        // only returns rows that are laid out.
        RecyclerView recycler = grid(activity);
        for (int i = 0; i < count(activity); i++) {
            recycler.scrollToPosition(i);
            idle();
            View row = recycler.getLayoutManager().findViewByPosition(i);
            // The match is on the end of the details text, so the description must end that text.
            if (TerminalDriver.text(row, R.id.work_details).endsWith(details)) {
                return row;
            }
        }
        return null;
    }

    /** The position of the row whose details end with the text, -1 when there is none. */
    static int position(FragmentActivity activity, String details) {
        View row = row(activity, details);
        // The adapter position of the matched row, or -1 when no row matched.
        return row == null ? -1 : grid(activity).getChildAdapterPosition(row);
    }

    /** Types into the search view of the action bar. */
    static void search(Activity activity, String text) {
        // The search view is the action view of the toolbar's search item.
        Toolbar actionBar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        ((SearchView) actionBar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
        idle();
    }

    /** The timeline's day that lies the given number of days from today. */
    static TextView day(FragmentActivity activity, int daysFromToday) {
        DatePickerTimeline timeline = activity.findViewById(R.id.datePickerTimeline);
        // The days' LinearLayout sits as child 0 of the timeline's child 1.
        LinearLayout days = (LinearLayout) ((android.view.ViewGroup) timeline.getChildAt(1)).getChildAt(0);
        // Today sits at the middle index: with 11 days, today is index 5 and -3 is index 2.
        return (TextView) days.getChildAt(days.getChildCount() / 2 + daysFromToday);
    }

    /** The label line under a timeline day. */
    static String label(TextView day) {
        // Each day's text has three lines and the label is the third. The -1 limit keeps a
        // trailing empty line, so an empty label gives "" rather than failing the index.
        return day.getText().toString().split("\n", -1)[2];
    }

    /** The message of the dialog shown last. */
    static String message() {
        // This reads whatever dialog Robolectric saw shown last.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static Planitem planitem(String uuid) {
        // This reads the local Realm copy, so it sees only what the sync has brought in.
        return WeldevelApp.getRealm().where(Planitem.class).equalTo("uuid", uuid).findFirst();
    }

    /**
     * The office plans a job of company 1 (workerUuid null: nobody's yet) at noon, the given
     * number of days from today; returns its uuid.
     */
    static String plan(String workerUuid, int daysFromToday, String description) throws Exception {
        // The plan spans noon to 14:00 (7200 s); JSONObject.NULL sends an explicit null worker.
        int start = noon(daysFromToday);
        return office("Planitem", new JSONObject().put("company", new JSONObject().put("uuid", "company-1"))
                .put("worker", workerUuid == null ? JSONObject.NULL : new JSONObject().put("uuid", workerUuid))
                .put("worktype", new JSONObject().put("uuid", "worktype-2"))
                .put("description", description).put("is_executed", false)
                .put("planned_start_timestamp", start).put("planned_stop_timestamp", start + 7200));
    }

    /** A finished work of the worker, recorded on another device, at noon days from today. */
    static String work(String workerUuid, int daysFromToday, String description) throws Exception {
        // The work spans noon to 13:00 (3600 s) with no pauses, in company 1.
        int start = noon(daysFromToday);
        return office("Workdone", new JSONObject().put("company", new JSONObject().put("uuid", "company-1"))
                .put("worker", new JSONObject().put("uuid", workerUuid))
                .put("worktype", new JSONObject().put("uuid", "worktype-3"))
                .put("description", description).put("pause_total_duration", 0)
                .put("start_timestamp", start).put("stop_timestamp", start + 3600));
    }

    static int noon(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        // The day is moved first and the time set second, which gives local noon on that day.
        calendar.add(Calendar.DAY_OF_MONTH, daysFromToday);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Milliseconds are never cleared, but the division drops them, giving whole epoch seconds.
        return (int) (calendar.getTimeInMillis() / 1000L);
    }

    /**
     * Writes a row to the stand-in server through its mutation endpoint, as another terminal or
     * the office would; a row without a uuid is new. Returns its uuid.
     */
    public static String office(String entityName, JSONObject row) throws Exception {
        // An existing uuid is kept, otherwise a random one is assigned and written back into the
        // row.
        String uuid = row.optString("uuid", UUID.randomUUID().toString());
        row.put("uuid", uuid);
        // The mutation has its own uuid and carries the row as a JSON string under mutation_json.
        JSONObject mutation = new JSONObject().put("uuid", UUID.randomUUID().toString())
                .put("entity_name", entityName).put("entity_uuid", uuid).put("mutation_json", row.toString());
        // The request uses the terminal API key on the server's mutation-request endpoint.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("weldevel.apiUrl")
                + "flatapi/mutation-request?apikey=apikey-terminal").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(mutation.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test, so a returned uuid means the server accepted
        // the row.
        assertEquals(200, connection.getResponseCode());
        return uuid;
    }

    static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A non-200 status fails the test before the body is read.
        assertEquals(200, connection.getResponseCode());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            // The loop copies 4 KB chunks until read returns no more bytes, and the body is
            // decoded as UTF-8.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A plan for a hall (no field size) with a planned material, without a ratio, is marked done. */
    @Test
    public void planWithAMaterialForAHallIsMarkedDone() throws Exception {
        String description = "Weld the stairs " + UUID.randomUUID();
        int start = noon(1);
        // The plan has a work object and one planned material usage of 12.0, but no ratio.
        String uuid = office("Planitem", new JSONObject().put("company", new JSONObject().put("uuid", "company-1"))
                .put("worker", new JSONObject().put("uuid", "worker-fitter"))
                .put("worktype", new JSONObject().put("uuid", "worktype-2"))
                .put("workobject", new JSONObject().put("uuid", "workobject-1"))
                .put("material_planned_usages", new JSONArray().put(new JSONObject().put("uuid", UUID.randomUUID().toString())
                        .put("material", new JSONObject().put("uuid", "material-1")).put("amount", 12.0)))
                .put("description", description).put("is_executed", false)
                .put("planned_start_timestamp", start).put("planned_stop_timestamp", start + 7200));
        TodoActivity todo = open(openDesktop(FITTER_PIN), R.id.nav_plans_and_schedules);

        row(todo, description).findViewById(R.id.btn_mark_done).performClick();
        idle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Workdone done = WeldevelApp.getRealm().where(Workdone.class).equalTo("planitem.uuid", uuid).findFirst();
        assertEquals(1, done.material_usages.size());
        assertTrue(planitem(uuid).is_executed);
    }

    /** A search on the finished works leaves only the days of the rows shown marked. */
    @Test
    public void doneSearchMarksOnlyTheDaysOfTheRowsShown() throws Exception {
        String token = UUID.randomUUID().toString().substring(0, 8);
        // Only the work from one day ago carries the token.
        work("worker-fitter", -3, "Cut the pipes");
        work("worker-fitter", -1, "Bend the pipes " + token);
        DoneActivity done = open(openDesktop(FITTER_PIN), R.id.nav_finished_works);

        search(done, token);
        // After the search only day -1 stays marked.
        assertEquals("\u25C6", label(day(done, -1)));
        assertEquals("", label(day(done, -3)));
    }

    /**
     * With nothing planned today the plans open at the nearest planned day after today (the
     * power user has no stored properties: earlier days first).
     */
    @Test
    public void plansOpenAtTheNearestLaterDayWhenNothingIsPlannedToday() throws Exception {
        // There is one plan yesterday and six more on days +1 to +6, and none today.
        plan("worker-poweruser", -1, "Sweep the yard");
        for (int day = 1; day <= 6; day++) {
            plan("worker-poweruser", day, "Oil the hinges");
        }
        // This PIN logs in the power user.
        TodoActivity todo = open(openDesktop("4567"), R.id.nav_plans_and_schedules);

        // Position 1 means one row, yesterday's, sits above the first row shown, so the list
        // opened at day +1.
        assertEquals(1, ((LinearLayoutManager) grid(todo).getLayoutManager()).findFirstVisibleItemPosition());
    }
}
