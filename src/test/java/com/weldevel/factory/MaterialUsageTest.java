/*
 * Robolectric tests that log a worker in through TerminalDriver, start work on the desktop, and
 * then drive the material screens the way a user would: they tap list rows, fill dialog fields and
 * confirm. Each test checks the Realm model, meaning the ongoing Workdone's material_usages and
 * the Material rows. It also checks the rendered rows and folder tiles. It then uses sent() to
 * poll until a MutationRequest for the changed entity carries a positive id. startWork and
 * stopWork bracket every test with toggleWork, so each test body runs while a work is ongoing. The
 * private helpers tab, row, amountDialog and pick hide the pager, list and dialog lookups that the
 * tests share.
 */
package com.weldevel.factory;

import static com.weldevel.factory.TerminalDriver.children;
import static com.weldevel.factory.TerminalDriver.confirm;
import static com.weldevel.factory.TerminalDriver.find;
import static com.weldevel.factory.TerminalDriver.follow;
import static com.weldevel.factory.TerminalDriver.grid;
import static com.weldevel.factory.TerminalDriver.idle;
import static com.weldevel.factory.TerminalDriver.openDesktop;
import static com.weldevel.factory.TerminalDriver.openFolder;
import static com.weldevel.factory.TerminalDriver.text;
import static com.weldevel.factory.TerminalDriver.toggleWork;
import static com.weldevel.factory.TerminalDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weldevel.core.model.Material;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.MaterialUsageAdding;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.Workdone;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.dialog.ProductionDialog;
import com.weldevel.factory.event.FolderLayoutChangedEvent;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.sections.factory.FactoryWorkEditActivity;

import io.realm.Realm;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Material usage, agri material usage, a new material and production counting (issue 11), from
 * the launcher: PIN login of the fitter (2345), the desktop, work started, the desktop folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldevelApp.class, qualifiers = "w1024dp-h2048dp")
public class MaterialUsageTest {

    /**
     * Opened in startWork and used both by the test body and by stopWork, which toggles work on
     * this same activity.
     */
    private FactoryWorkEditActivity desktop;

    @BeforeClass
    public static void startServer() {
        // Runs once per class and sets the API URL property, which has to be in place before any
        // activity reaches the server.
        TerminalDriver.startServer();
    }

    @Before
    public void startWork() {
        // The reset has to come before openDesktop, so that the login finds no logged user, work
        // or requests left in Realm by an earlier test.
        TerminalDriver.resetDevice();
        desktop = openDesktop("2345");
        // Starting work here makes WorkdoneManager.getOngoing() return a Workdone in every test;
        // toggleWork taps the clock card and confirms its dialog.
        toggleWork(desktop);
    }

    @After
    public void stopWork() {
        // A second tap on the same clock card stops the work started before the test.
        toggleWork(desktop);
    }

    @Test
    public void materialUsageIsAddedShownAndRemoved() {
        // The activity type is inferred from the variable; if the folder opens a different screen,
        // this fails with a ClassCastException.
        DefaultMaterialUsageActivity screen = openFolder(desktop, "Material usage");
        // Fetched before the click, so the new usage can be read from this object's list once the
        // dialog is confirmed.
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();

        // Tapping a material in tab 1 adds a usage, and tab 0 then lists the work's usages with
        // their totals, as the asserts below check.
        row(tab(screen, 1), "Steel beam (kg)").performClick();
        // amountDialog idles first, so the dialog opened by the row click is the latest one.
        amountDialog(R.id.amount).setText("2.5");
        confirm();

        // get(0) relies on the work started in startWork having no usages yet.
        MaterialUsage usage = ongoing.material_usages.get(0);
        assertEquals(2.5, usage.amount, 0);
        // Polls for up to 15 seconds until the usage's MutationRequest has a positive id.
        waitFor(() -> sent("MaterialUsage", usage.uuid));
        assertEquals("Amount: 2.5", text(row(tab(screen, 0), "Steel beam (kg)"), R.id.mTotalAmountView));
        // folderContent reposts FolderLayoutChangedEvent, so the tile's summary is rebuilt before
        // it is read.
        assertEquals("Steel beam 2.5;", folderContent("Material usage"));

        // A long click on the usage row in tab 0 is what removes it.
        row(tab(screen, 0), "Steel beam (kg)").performLongClick();
        idle();

        // The usage is only flagged is_deleted, so this object is still readable after the
        // removal.
        assertTrue(usage.is_deleted);
        assertTrue(children(tab(screen, 0)).isEmpty());
        assertEquals("", folderContent("Material usage"));
    }

    @Test
    public void agriUsageTakesTheAmountFromRatioAndHectares() {
        AgriMaterialUsageActivity screen = openFolder(desktop, "Agri material usage");
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
        // Six pages: tab 0 plus the five category tabs checked in the loop.
        assertEquals(6, ((ViewPager) screen.findViewById(R.id.view_pager)).getAdapter().getCount());

        // Each tab lists the seeded material of its category (Constants.TAB_MATERIAL_*) alone.
        String[] materials = {"Nitrogen fertiliser (kg)", "Spring barley seed (kg)", "Herbicide (l)", "Lime (kg)", "Spraying hour (h)"};
        // Positions 1 to 5 map to materials[position - 1], so tab 1 must list only the fertiliser
        // and tab 5 only the spraying hour.
        for (int position = 1; position <= materials.length; position++) {
            assertEquals(1, children(tab(screen, position)).size());
            assertTrue(row(tab(screen, position), materials[position - 1]) != null);
        }
        // row returns null, and performClick throws, unless the tab of this constant lists the
        // fertiliser.
        row(tab(screen, Constants.TAB_MATERIAL_FERTILIZERS), "Nitrogen fertiliser (kg)").performClick();
        amountDialog(R.id.ratio_per_hectare).setText("150");
        amountDialog(R.id.hectares_served).setText("2.5");
        confirm();

        MaterialUsage usage = ongoing.material_usages.get(0);
        // The amount is the ratio times the hectares: 150 × 2.5 = 375.0.
        assertEquals(375.0, usage.amount, 0);
        // The hectares are also stored on the work itself, which is why a Workdone mutation is
        // awaited below.
        assertEquals(2.5, ongoing.hectares_served, 0);
        assertEquals("kg, Per hectare: 150.0", text(row(tab(screen, 0), "Nitrogen fertiliser (kg)"), R.id.mRatioPerHectareView));
        // Two acknowledgements are needed: one for the usage, and one for the Workdone whose
        // mutation JSON contains "hectares_served".
        waitFor(() -> sent("MaterialUsage", usage.uuid) && sent("Workdone", ongoing.uuid, "hectares_served"));
    }

    @Test
    public void adminCreatesAMaterial() {
        // The role change is a Realm write, so it has to happen inside a transaction, and it is
        // made before the screen opens so the screen sees the admin role.
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        SessionManager.getInstance().getLoggedWorker().rolestring = "ROLE_USER,ROLE_ADMIN";
        realm.commitTransaction();
        DefaultMaterialUsageActivity screen = openFolder(desktop, "Material usage");
        // With the admin role, the plus button starts MaterialFormActivity, which follow builds on
        // the next line.
        screen.findViewById(R.id.fabPlus).performClick();
        MaterialFormActivity form = follow(screen);

        ((EditText) form.findViewById(R.id.name)).setText("Copper wire");
        // pick matches the row text by endsWith, so "l" selects a row ending in l; the stored
        // category name is checked below as "Litre".
        pick(form, R.id.amount_category, "l");
        pick(form, R.id.material_category, "Metal");
        form.findViewById(R.id.btn_save).performClick();
        idle();

        // findFirst gives null if the save did not happen, and the next assert would then throw a
        // NullPointerException.
        Material material = realm.where(Material.class).equalTo("name", "Copper wire").findFirst();
        // A saved material is no longer a draft.
        assertFalse(material.is_draft);
        assertEquals("Litre", material.amount_category.name);
        assertEquals("Metal", material.material_category.name);
        assertTrue(form.isFinishing());
        waitFor(() -> sent("Material", material.uuid));
        // The new material shows up in tab 1 as its name followed by the unit in brackets.
        assertTrue(row(tab(screen, 1), "Copper wire (l)") != null);
    }

    @Test
    public void materialWithoutNameIsNotSaved() {
        // Built directly from its class, with no folder or admin button involved, while the work
        // from startWork is still running.
        MaterialFormActivity form = Robolectric.buildActivity(MaterialFormActivity.class).setup().get();
        pick(form, R.id.amount_category, "kg");
        pick(form, R.id.material_category, "Metal");

        // The name field is left empty, so the save must be refused.
        form.findViewById(R.id.btn_save).performClick();
        idle();

        assertFalse(form.isFinishing());
        // A draft Material stays in Realm even though the save is refused.
        assertTrue(WeldevelApp.getRealm().where(Material.class).equalTo("is_draft", true).findFirst() != null);
        assertEquals(form.getString(R.string.error_msg_required), ((EditText) form.findViewById(R.id.name)).getError().toString());
    }

    @Test
    public void productionPlusCountsAndLocksForFiveSeconds() {
        ProductionActivity screen = openFolder(desktop, "Production");
        // The production screen has one list rather than a pager, so the row is looked up directly
        // in its recycler view.
        row(screen.findViewById(R.id.recycler_view), "Frame unit (kg)").performClick();
        idle();
        // The row tap shows ProductionDialog as a fragment, which is found by its tag.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ProductionDialog.TAG);
        View plus = dialog.getDialog().findViewById(R.id.btn_production_add);

        plus.performClick();
        idle();

        MaterialUsage usage = WorkdoneManager.getInstance().getOngoing().material_usages.get(0);
        // A production count is stored as an inbound usage of the product.
        assertTrue(usage.is_inbound);
        assertEquals(1.0, usage.amount, 0);
        // The counter shows the whole number "1", while the usage stores 1.0.
        assertEquals("1", text(dialog.getDialog().getWindow().getDecorView(), R.id.production_amount));
        // The plus button is disabled straight after a count.
        assertFalse(plus.isEnabled());
        assertEquals("Amount: 1.0", text(row(screen.findViewById(R.id.recycler_view), "Frame unit (kg)"), R.id.mTotalAmountView));
        // Each count also writes a MaterialUsageAdding that points at the usage, and its mutation
        // is awaited together with the usage's.
        MaterialUsageAdding adding = WeldevelApp.getRealm().where(MaterialUsageAdding.class).equalTo("material_usage.uuid", usage.uuid).findFirst();
        waitFor(() -> sent("MaterialUsage", usage.uuid) && sent("MaterialUsageAdding", adding.uuid));

        // Moves the main looper's clock on by five seconds, which runs the delayed re-enable
        // without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(plus.isEnabled());
        assertEquals("+", text(dialog.getDialog().getWindow().getDecorView(), R.id.btn_production_add));
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    /** Shows the pager's tab and returns its list. */
    private static RecyclerView tab(DefaultMaterialUsageActivity screen, int position) {
        // setCurrentItem followed by idle lets the pager create the page, so instantiateItem
        // returns a fragment that has a view.
        ViewPager pager = screen.findViewById(R.id.view_pager);
        pager.setCurrentItem(position);
        idle();
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    private static View row(RecyclerView list, String name) {
        // Returns the first row whose mTextView ends with the name, or null when no laid-out row
        // matches.
        return find(children(list), R.id.mTextView, name);
    }

    /** A field of the amount dialog shown last. */
    private static EditText amountDialog(int id) {
        // Idling first makes sure the dialog opened by the last click has been shown and is the
        // one getLatestDialog returns.
        idle();
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Opens the form field's list for a result, picks the row and hands the answer back to the form. */
    private static void pick(MaterialFormActivity form, int fieldId, String name) {
        // The field starts a list activity for a result; Robolectric only records the request, so
        // the list is built here from the recorded intent.
        form.findViewById(fieldId).performClick();
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        Activity list;
        try {
            list = Robolectric.buildActivity(Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class), request.intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Without a calling activity, the list's setResult would have no caller to answer to.
        shadowOf(list).setCallingActivity(form.getComponentName());
        find(children(list.findViewById(R.id.recycler_view)), R.id.entity_name, name).performClick();
        // Delivers the list's result code and intent to the form, as the system would once the
        // list finishes.
        shadowOf(form).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
    }

    private String folderContent(String title) {
        // The desktop rebuilds its folder tiles on this event, so the summary read next is
        // current.
        EventBus.getDefault().post(new FolderLayoutChangedEvent());
        return text(find(children(grid(desktop)), R.id.folder_title, title), R.id.folder_content);
    }

    /** Whether a change of the entity (holding the text) reached the server and came back acknowledged. */
    private static boolean sent(String entityName, String entityUuid, String... text) {
        // Only rows with a positive id are taken as acknowledged; rows that are still queued are
        // skipped.
        for (MutationRequest request : WeldevelApp.getRealm().where(MutationRequest.class).equalTo("entity_name", entityName)
                .equalTo("entity_uuid", entityUuid).greaterThan("id", 0).findAll()) {
            // With no extra argument, any request for the entity counts; otherwise only the first
            // argument is used, matched as a substring of the JSON.
            if (text.length == 0 || request.mutation_json.contains(text[0])) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void productionPlusCountsBesideAUsageThatIsNotInbound() {
        // The product is also on the work as a usage that is not produced (not inbound).
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        // The key includes the work's uuid, so it is new for every test, and the object is created
        // inside the open transaction.
        MaterialUsage used = realm.createObject(MaterialUsage.class, "usage-used-" + ongoing.uuid);
        used.material = realm.where(Material.class).equalTo("uuid", "material-3").findFirst();
        used.workdone_uuid = ongoing.uuid;
        // is_inbound is left unset, so this usage counts as consumed rather than produced.
        used.amount = 3.0;
        realm.commitTransaction();

        ProductionActivity screen = openFolder(desktop, "Production");
        row(screen.findViewById(R.id.recycler_view), "Frame unit (kg)").performClick();
        idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ProductionDialog.TAG);
        dialog.getDialog().findViewById(R.id.btn_production_add).performClick();
        idle();

        // The counter shows 1 rather than 4: the 3.0 already used on the work does not add to the
        // production count.
        assertEquals("1", text(dialog.getDialog().getWindow().getDecorView(), R.id.production_amount));
    }
}
