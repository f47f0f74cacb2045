/*
 * Robolectric tests that drive the terminal's transport, silage transport and fuel filling screens
 * the way a worker would. Each test seeds records through `office`, logs in with a PIN to reach
 * the desktop, and opens a screen from the drawer or a folder. Forms are filled with the `pick`
 * and `type` helpers, and results are checked both on screen and in the app's Realm, including the
 * single MutationRequest queued for each saved entity. The server is started once per class, so
 * records seeded or saved by one test stay visible to later ones.
 */
package com.weldevel.factory.sections;

import static com.weldevel.factory.TerminalDriver.children;
import static com.weldevel.factory.TerminalDriver.confirm;
import static com.weldevel.factory.TerminalDriver.count;
import static com.weldevel.factory.TerminalDriver.find;
import static com.weldevel.factory.TerminalDriver.followController;
import static com.weldevel.factory.TerminalDriver.grid;
import static com.weldevel.factory.TerminalDriver.idle;
import static com.weldevel.factory.TerminalDriver.open;
import static com.weldevel.factory.TerminalDriver.openDesktop;
import static com.weldevel.factory.TerminalDriver.openFolder;
import static com.weldevel.factory.TerminalDriver.select;
import static com.weldevel.factory.TerminalDriver.text;
import static com.weldevel.factory.TerminalDriver.toggleWork;
import static com.weldevel.factory.sections.TodoDoneTest.FITTER_PIN;
import static com.weldevel.factory.sections.TodoDoneTest.FOREMAN_PIN;
import static com.weldevel.factory.sections.TodoDoneTest.office;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.SilageTransport;
import com.weldevel.core.model.TransportCase;
import com.weldevel.core.model.Workdone;
import com.weldevel.factory.R;
import com.weldevel.factory.TerminalDriver;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.lists.AgrifieldWorkobjectTabbedListActivity;
import com.weldevel.factory.lists.FuelListActivity;
import com.weldevel.factory.lists.MainFacilityListActivity;
import com.weldevel.factory.lists.MaterialTabbedListActivity;
import com.weldevel.factory.lists.WeldevelEntitySelectionListenerFactory;
import com.weldevel.factory.lists.WorkobjectListActivity;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.sections.factory.FactoryWorkEditActivity;
import com.weldevel.factory.sections.fuelfilling.FuelFillingActivity;
import com.weldevel.factory.sections.transport.SilageTransportFormActivity;
import com.weldevel.factory.sections.transport.SilageTransportListFragment;
import com.weldevel.factory.sections.transport.TransportActivity;
import com.weldevel.factory.sections.transport.TransportFormActivity;
import com.weldevel.factory.sections.transport.TransportListFragment;

import io.realm.Realm;
import io.realm.Sort;

import java.util.UUID;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Transports and fuel fillings (issue 10), from the launcher: PIN login at the front page, the
 * desktop, then the drawer or a folder. A pick from a list comes back as the list returns it, the
 * picked row's uuid under "UUID".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldevelApp.class, qualifiers = "w1024dp-h2048dp")
public class TransportFuelTest {

    /**
     * Runs once for the whole class, so every test talks to the same server and sees what earlier
     * tests stored there.
     */
    @BeforeClass
    public static void startServer() {
        TerminalDriver.startServer();
    }

    @Before
    public void resetDevice() {
        // Runs before each test, so each one starts from the device state
        // TerminalDriver.resetDevice leaves, while server records persist.
        TerminalDriver.resetDevice();
    }

    @After
    public void stopWork() {
        new TodoDoneTest().stopWork();
    }

    @Test
    public void transportsAreListedNewestFirstAndAnEmptyListShowsItsCard() throws Exception {
        // Random waybills keep these rows apart from transports that earlier tests left on the
        // shared server.
        String older = "WB-" + UUID.randomUUID();
        String newer = "WB-" + UUID.randomUUID();
        // The older case is seeded first, at 1796100000, and the newer one 100000 seconds later,
        // so newest-first order puts `newer` at child 0.
        transport("worker-fitter", 1796100000, older);
        transport("worker-fitter", 1796200000, newer);
        TransportActivity transports = open(openDesktop(FITTER_PIN), R.id.nav_transport);

        // `fragment` idles first, so the recycler has laid out its rows before getChildAt reads
        // them.
        RecyclerView list = fragment(transports, TransportListFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals(newer, text(list.getChildAt(0), R.id.mWaybillTextView));
        assertEquals(older, text(list.getChildAt(1), R.id.mWaybillTextView));
        // workobject-1 is the seeded from_point, and its name shows as "Hall A".
        assertEquals("Hall A", text(list.getChildAt(0), R.id.mFromPointTextView));
        // No silage transport was seeded for the fitter, so that tab must show its empty card and
        // hide its recycler.
        View silage = fragment(transports, SilageTransportListFragment.class).getView();
        assertEquals(View.VISIBLE, silage.findViewById(R.id.card_view).getVisibility());
        assertEquals(View.GONE, silage.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void transportCaseIsAddedToTheRunningWork() {
        FactoryWorkEditActivity desktop = openDesktop(FOREMAN_PIN);
        // The controller is kept so that the pause, stop, restart and resume a real form round
        // trip causes can be driven by hand.
        ActivityController<TransportActivity> controller = openWithController(desktop, R.id.nav_transport);
        TransportActivity transports = controller.get();

        // No work is running yet, so adding a case is refused with a toast and no form is started.
        transports.onOptionsItemSelected(new RoboMenuItem(R.id.action_add));
        assertEquals(transports.getString(R.string.not_allowed_in_case_missed_ongoing), ShadowToast.getTextOfLatestToast());

        toggleWork(desktop);
        // The case saved below must be linked to exactly this Workdone.
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
        transports.onOptionsItemSelected(new RoboMenuItem(R.id.action_add));
        // The request intent is kept, because the result is delivered against it later.
        ShadowActivity.IntentForResult add = shadowOf(transports).getNextStartedActivityForResult();
        // Stops the list as the covering form would, so that the result arrives on the restart and
        // resume path.
        controller.pause().stop();
        // Robolectric only records started activities, so the form is built from the captured
        // intent.
        TransportFormActivity form = Robolectric.buildActivity(TransportFormActivity.class, add.intent).setup().get();

        // Nothing picked or typed yet: refused, the fields marked.
        form.findViewById(R.id.btn_save).performClick();
        assertEquals(form.getString(R.string.form_has_errors), ShadowToast.getTextOfLatestToast());
        assertNotNull(((EditText) form.findViewById(R.id.from_point_edit)).getError());
        assertFalse(form.isFinishing());

        // Each pick checks that the field opened the expected list and answers with that row's
        // uuid.
        pick(form, R.id.from_point_edit, AgrifieldWorkobjectTabbedListActivity.class, "workobject-1");
        pick(form, R.id.to_point_edit, AgrifieldWorkobjectTabbedListActivity.class, "workobject-2");
        pick(form, R.id.material_edit, MaterialTabbedListActivity.class, "material-1");
        String waybill = "WB-" + UUID.randomUUID();
        type(form, R.id.cargo_count, "3");
        type(form, R.id.amount_empty, "10.5");
        type(form, R.id.amount_full, "30");
        // The total is full minus empty, 30 − 10.5 = 19.5, and it is already shown before saving,
        // because setText fires the form's watchers.
        assertEquals("19.5", text(form.getWindow().getDecorView(), R.id.amount_total));
        type(form, R.id.odometer_start, "1200");
        type(form, R.id.odometer_end, "1245");
        type(form, R.id.waybill_number, waybill);
        form.findViewById(R.id.btn_save).performClick();

        // A valid save finishes the form with RESULT_OK, the same result the list receives at the
        // restart below.
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The random waybill makes this lookup match only the case this test just saved.
        TransportCase saved = WeldevelApp.getRealm().where(TransportCase.class).equalTo("waybill_number", waybill).findFirst();
        assertFalse(saved.is_draft);
        assertEquals(ongoing.uuid, saved.workdone.uuid);
        assertEquals("Hall B", saved.to_point.name);
        assertEquals("Steel beam", saved.material.name);
        assertEquals(19.5, saved.weight_amount, 0.001);
        assertEquals(Integer.valueOf(1245), saved.odometer_stop);
        // Exactly one pending mutation is queued for the new case: not none, and not one per edit.
        assertEquals(1, WeldevelApp.getRealm().where(MutationRequest.class).equalTo("entity_uuid", saved.uuid).findAll().size());

        // The result is handed over between restart and resume, in the order a device would
        // deliver onActivityResult, and the list must then show the new case on top.
        controller.restart();
        shadowOf(transports).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        controller.resume();
        idle();
        RecyclerView list = fragment(transports, TransportListFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals(waybill, text(list.getChildAt(0), R.id.mWaybillTextView));
    }

    @Test
    public void silageTransportIsAddedToTheRunningWork() {
        FactoryWorkEditActivity desktop = openDesktop(FOREMAN_PIN);
        // Work is started before the screen opens, so the add below is not refused.
        toggleWork(desktop);
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
        TransportActivity transports = open(desktop, R.id.nav_transport);
        ((ViewPager) transports.findViewById(R.id.view_pager)).setCurrentItem(1);
        transports.onOptionsItemSelected(new RoboMenuItem(R.id.action_add));
        Intent add = shadowOf(transports).getNextStartedActivityForResult().intent;
        SilageTransportFormActivity form = Robolectric.buildActivity(SilageTransportFormActivity.class, add).setup().get();
        assertEquals(form.getString(R.string.tab_silage_transport), form.getTitle().toString());

        // Silage points are picked from WorkobjectListActivity, not from the agrifield tabbed list
        // used by transport cases.
        pick(form, R.id.from_point_edit, WorkobjectListActivity.class, "workobject-3");
        type(form, R.id.cargo_count, "2");
        type(form, R.id.amount_empty, "8");
        type(form, R.id.amount_full, "20.25");
        form.findViewById(R.id.btn_save).performClick();
        // With no storage picked the save is refused: the form stays open and the to_point field
        // carries an error.
        assertFalse("no silage storage picked", form.isFinishing());
        assertNotNull(((EditText) form.findViewById(R.id.to_point_edit)).getError());

        pick(form, R.id.to_point_edit, WorkobjectListActivity.class, "workobject-4");
        form.findViewById(R.id.btn_save).performClick();

        assertTrue(form.isFinishing());
        // Work was started just now, so the only silage transport under this Workdone is the one
        // this test saved.
        SilageTransport saved = WeldevelApp.getRealm().where(SilageTransport.class)
                .equalTo("workdone.uuid", ongoing.uuid).findFirst();
        assertFalse(saved.is_draft);
        assertEquals("North field", saved.from_agrifield.name);
        assertEquals("River field", saved.to_silage_storage.name);
        // The weight is full minus empty, 20.25 − 8 = 12.25.
        assertEquals(12.25, saved.weight_amount, 0.001);
        assertEquals(1, WeldevelApp.getRealm().where(MutationRequest.class).equalTo("entity_uuid", saved.uuid).findAll().size());
    }

    @Test
    public void transportsAreCopiedAfterConfirmation() throws Exception {
        // The copies are stamped now: a second later than any transport an earlier test saved.
        Thread.sleep(1000);
        // The seeded uuid is kept to show later that the copy is a new entity and not the same
        // row.
        String silageUuid = office("SilageTransport", new JSONObject()
                .put("worker", new JSONObject().put("uuid", "worker-foreman"))
                .put("from_agrifield", new JSONObject().put("uuid", "workobject-3"))
                .put("to_silage_storage", new JSONObject().put("uuid", "workobject-4"))
                .put("cargo_count", 5).put("weight_amount", 40.0).put("transport_time_timestamp", 1796100000)
                .put("is_draft", false));
        TransportActivity transports = open(openDesktop(FOREMAN_PIN), R.id.nav_transport);
        Realm realm = WeldevelApp.getRealm();
        // Counting beforehand lets the check below prove that exactly one copy was added.
        int transportsBefore = realm.where(TransportCase.class).equalTo("worker.uuid", "worker-foreman").findAll().size();

        RecyclerView list = fragment(transports, TransportListFragment.class).getView().findViewById(R.id.recycler_view);
        // Only laid-out rows are searched, so the row with waybill WB-77 must be visible on the
        // first screen.
        View original = rowWithWaybill(list, "WB-77");
        // The signature button asks for confirmation, and only after `confirm` answers it is the
        // copy made.
        original.findViewById(R.id.add_signature_button).performClick();
        confirm();

        assertEquals(transportsBefore + 1, realm.where(TransportCase.class).equalTo("worker.uuid", "worker-foreman").findAll().size());
        // The copy is stamped at the moment of copying, so sorting by timestamp descending brings
        // it first.
        TransportCase copy = realm.where(TransportCase.class).equalTo("worker.uuid", "worker-foreman")
                .sort("transport_time_timestamp", Sort.DESCENDING).findFirst();
        // The copy takes route and material from the original but leaves the waybill empty.
        assertNull(copy.waybill_number);
        assertEquals("Hall A", copy.from_point.name);
        assertEquals("Steel beam", copy.material.name);
        assertEquals(1, realm.where(MutationRequest.class).equalTo("entity_uuid", copy.uuid).findAll().size());
        // The list is fetched again, and its top row is the copy with an empty waybill.
        assertEquals("", text(((RecyclerView) fragment(transports, TransportListFragment.class).getView()
                .findViewById(R.id.recycler_view)).getChildAt(0), R.id.mWaybillTextView));

        RecyclerView silage = fragment(transports, SilageTransportListFragment.class).getView().findViewById(R.id.recycler_view);
        // Idles before reading child count, so the last laid-out silage row is the one the seeded
        // transport produced.
        idle();
        silage.getChildAt(silage.getChildCount() - 1).findViewById(R.id.add_signature_button).performClick();
        confirm();
        SilageTransport silageCopy = realm.where(SilageTransport.class).equalTo("worker.uuid", "worker-foreman")
                .sort("transport_time_timestamp", Sort.DESCENDING).findFirst();
        // A different uuid shows the silage copy is a new record, not the seeded one.
        assertFalse(silageUuid.equals(silageCopy.uuid));
        assertEquals("River field", silageCopy.to_silage_storage.name);
    }

    @Test
    public void fuelFillingIsRecordedAndListed() {
        FactoryWorkEditActivity desktop = openDesktop(FITTER_PIN);
        FuelFillingActivity fuel = openFolder(desktop, "Fuel filling");
        // Only the change in count is checked, because fillings from earlier tests may already be
        // listed.
        int before = count(fuel);

        fuel.onOptionsItemSelected(new RoboMenuItem(R.id.action_add));
        // Idles so the add action finishes setting up the draft before its buttons are tapped.
        idle();
        pick(fuel, R.id.fuel_button, FuelListActivity.class, "fuel-2");
        pick(fuel, R.id.facility_button, MainFacilityListActivity.class, "facility-1");
        // The fuel button shows the picked fuel's name, and fuel-2 is "Petrol".
        assertEquals("Petrol", text(fuel.getWindow().getDecorView(), R.id.fuel_button));
        type(fuel, R.id.fuel_add_kilometers, "3400");
        type(fuel, R.id.fuel_add_enginehours, "1530");
        type(fuel, R.id.fuel_add_amount, "45.5");
        // Saving goes through the menu item here, not through a save button as on the transport
        // forms.
        fuel.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        idle();

        assertEquals(before + 1, count(fuel));
        // The fitter's newest non-draft filling is taken to be the one just saved.
        FuelFilling saved = WeldevelApp.getRealm().where(FuelFilling.class).equalTo("worker.uuid", "worker-fitter")
                .equalTo("is_draft", false).sort("filling_time_timestamp", Sort.DESCENDING).findFirst();
        assertEquals("Petrol", saved.fuel.name);
        assertEquals("Tractor T-150", saved.facility.name);
        assertEquals(45.5, saved.amount, 0.001);
        assertEquals(1, WeldevelApp.getRealm().where(MutationRequest.class).equalTo("entity_uuid", saved.uuid).findAll().size());
        RecyclerView list = grid(fuel);
        // The list shows the amount with an "L" suffix, so 45.5 reads "45.5L".
        assertEquals("45.5L", text(list.getChildAt(0), R.id.amount));
    }

    // -------------------------------------------------------------------------------------

    /** Opens a screen from the desktop's drawer and keeps its controller. */
    static <T extends Activity> ActivityController<T> openWithController(FactoryWorkEditActivity desktop, int navItem) {
        // Opens the drawer entry, then takes the activity the desktop started as a controller, so
        // callers can drive its lifecycle.
        select(desktop, navItem);
        return followController(desktop);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Idles so pending fragment transactions have run. Returns the first fragment of the
        // class, or null if none is attached.
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        return null;
    }

    /** Taps the field, then answers the list it opened with the row of the uuid. */
    static void pick(Activity activity, int field, Class<?> list, String uuid) {
        // The click should start a list for result. The assert fails the test if another screen
        // was opened.
        activity.findViewById(field).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(list.getName(), started.intent.getComponent().getClassName());
        // Answers as the list would, with RESULT_OK and the picked uuid under "UUID", then idles
        // so the form's handling finishes.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("UUID", uuid));
        idle();
    }

    /**
     * Sets the text directly, with no key events. TextWatchers still fire, which keeps derived
     * fields such as the total current.
     */
    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * Scans only the rows laid out now, not every adapter item, and returns null when no row has
     * that waybill.
     */
    static View rowWithWaybill(RecyclerView list, String waybill) {
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.mWaybillTextView).equals(waybill)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A transport case of the worker, recorded on another device. */
    static void transport(String workerUuid, int time, String waybill) throws Exception {
        // Company, route, material, load and draft flag are fixed. Only worker, time and waybill
        // vary between seeded cases.
        office("TransportCase", new JSONObject()
                .put("company", new JSONObject().put("uuid", "company-1"))
                .put("worker", new JSONObject().put("uuid", workerUuid))
                .put("from_point", new JSONObject().put("uuid", "workobject-1"))
                .put("to_point", new JSONObject().put("uuid", "workobject-2"))
                .put("material", new JSONObject().put("uuid", "material-1"))
                .put("cargo_count", 1).put("weight_amount", 1.5).put("waybill_number", waybill)
                .put("transport_time_timestamp", time).put("is_draft", false));
    }

    /** A fuel picked in a fuel list that the fuel filling's selection listener serves reopens the fuel filling. */
    @Test
    public void fuelPickedForTheDraftReopensTheFuelFilling() {
        // Only the login is needed here: the list is built directly, not opened from the desktop.
        openDesktop(FITTER_PIN);
        // The SELECTION_LISTENER extra makes the list act as the fuel filling's fuel picker, as a
        // launch from that screen would.
        FuelListActivity fuels = Robolectric.buildActivity(FuelListActivity.class, new Intent().putExtra("SELECTION_LISTENER",
                WeldevelEntitySelectionListenerFactory.LISTENER_TYPE_FUEL_FILLING_FUEL)).setup().get();

        find(children(grid(fuels)), R.id.entity_name, "Petrol").performClick();

        // Reads the application's started-activity queue, where the listener's start of the fuel
        // filling screen is recorded.
        Intent next = shadowOf(fuels.getApplication()).getNextStartedActivity();
        assertEquals(FuelFillingActivity.class.getName(), next.getComponent().getClassName());
    }

    /** After a rotation a confirmed copy of a silage transport is listed at once. */
    @Test
    public void silageTransportIsCopiedAfterARotation() throws Exception {
        // Seeds one silage transport so the foreman's silage tab has a row to copy.
        office("SilageTransport", new JSONObject()
                .put("worker", new JSONObject().put("uuid", "worker-foreman"))
                .put("from_agrifield", new JSONObject().put("uuid", "workobject-3"))
                .put("to_silage_storage", new JSONObject().put("uuid", "workobject-4"))
                .put("cargo_count", 2).put("weight_amount", 16.0).put("transport_time_timestamp", 1796100000)
                .put("is_draft", false));
        ActivityController<TransportActivity> controller = openWithController(openDesktop(FOREMAN_PIN), R.id.nav_transport);
        // Recreate stands in for a rotation. The fragment is looked up on the new activity
        // instance that controller.get returns.
        controller.recreate();
        RecyclerView silage = fragment(controller.get(), SilageTransportListFragment.class).getView().findViewById(R.id.recycler_view);
        // Uses the adapter count, not the child count, so rows outside the screen are counted too.
        int before = silage.getAdapter().getItemCount();

        silage.getChildAt(0).findViewById(R.id.add_signature_button).performClick();
        confirm();

        // The recycler found after the rotation must show the copy at once, without reopening the
        // screen.
        assertEquals(before + 1, silage.getAdapter().getItemCount());
    }

    /** Numbers typed into the transport form are still there after a pick. */
    @Test
    public void typedTransportValuesStayAfterAPick() {
        FactoryWorkEditActivity desktop = openDesktop(FITTER_PIN);
        // Work must be running, or the add below is refused and no form starts.
        toggleWork(desktop);
        TransportActivity transports = open(desktop, R.id.nav_transport);
        transports.onOptionsItemSelected(new RoboMenuItem(R.id.action_add));
        Intent add = shadowOf(transports).getNextStartedActivityForResult().intent;
        TransportFormActivity form = Robolectric.buildActivity(TransportFormActivity.class, add).setup().get();

        type(form, R.id.cargo_count, "4");
        type(form, R.id.amount_full, "30.5");
        // The pick returns through the form's result handling, and the values typed before it must
        // still be there afterwards.
        pick(form, R.id.material_edit, MaterialTabbedListActivity.class, "material-1");

        assertEquals("4", text(form.getWindow().getDecorView(), R.id.cargo_count));
        assertEquals("30.5", text(form.getWindow().getDecorView(), R.id.amount_full));
    }
}
