/*
 * Runs each desktop scenario against one backend started per class and a device reset before every
 * test, with login by PIN through TerminalDriver's openDesktop. Checks read three things: the
 * folder grid's tiles found by title, the session's active parameters bundle, and the stored
 * FolderLayout rows in Realm. Most actions are followed by idle or waitFor so events, dialogs and
 * sync settle before asserting. PIN 1234 logs in the foreman, 2345 the worker whose layout is
 * worker-fitter, and 3456 the admin.
 */
package com.weldevel.factory;

import static com.weldevel.factory.TerminalDriver.children;
import static com.weldevel.factory.TerminalDriver.confirm;
import static com.weldevel.factory.TerminalDriver.find;
import static com.weldevel.factory.TerminalDriver.follow;
import static com.weldevel.factory.TerminalDriver.grid;
import static com.weldevel.factory.TerminalDriver.idle;
import static com.weldevel.factory.TerminalDriver.open;
import static com.weldevel.factory.TerminalDriver.openDesktop;
import static com.weldevel.factory.TerminalDriver.openFolder;
import static com.weldevel.factory.TerminalDriver.text;
import static com.weldevel.factory.TerminalDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.FolderLayout;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.Worktype;
import com.weldevel.factory.event.FolderLayoutChangedEvent;
import com.weldevel.factory.lists.FacilitiesTabbedListActivity;
import com.weldevel.factory.lists.WorktypeListActivity;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.sections.bus.FacilityDetailsActivity;
import com.weldevel.factory.sections.factory.FactoryWorkEditActivity;
import com.weldevel.factory.sections.folder.FolderActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The desktop's folders and the brigade screen (issue 7), from the launcher: PIN login at the
 * front page, then the desktop. The foreman (PIN 1234) has the BRIGADE folder in his layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldevelApp.class, qualifiers = "w1024dp-h2048dp")
public class DesktopTest {

    /**
     * Title background of a folder whose parameter is set (green) or unset (grey); titleColour
     * reads it from the title's ColorDrawable.
     */
    private static final int GREEN = Color.parseColor("#43a047");
    private static final int GREY = Color.parseColor("#999999");

    /**
     * Static, so the server starts once for all tests, while resetDevice runs before each one.
     */
    @BeforeClass
    public static void startServer() {
        TerminalDriver.startServer();
    }

    @Before
    public void resetDevice() {
        TerminalDriver.resetDevice();
    }

    @Test
    public void desktopShowsTheLayoutsFoldersGreenWhenSet() {
        FactoryWorkEditActivity desktop = openDesktop("1234");
        List<String> titles = new ArrayList<>();
        for (View tile : tiles(desktop)) {
            titles.add(text(tile, R.id.folder_title));
        }
        assertEquals("Work type", titles.get(0));
        assertEquals("Secondary facility", titles.get(3));
        assertTrue(titles.contains("Brigade"));

        // worktype-3 is named Painting. Once it is set, the tile shows the name on green, while
        // the untouched Project tile shows "-" on grey.
        setWorktype("worktype-3");
        assertEquals("Painting", text(tile(desktop, "Work type"), R.id.folder_content));
        assertEquals(GREEN, titleColour(tile(desktop, "Work type")));
        assertEquals("-", text(tile(desktop, "Project"), R.id.folder_content));
        assertEquals(GREY, titleColour(tile(desktop, "Project")));
    }

    @Test
    public void brigadeFolderIsOnlyForForemen() {
        FactoryWorkEditActivity desktop = openDesktop("2345");
        Realm realm = WeldevelApp.getRealm();
        FolderLayout layout = realm.where(FolderLayout.class).equalTo("worker.uuid", "worker-fitter").findFirst();
        realm.beginTransaction();
        // Gives this worker a layout of WORKTYPE and BRIGADE. Only one tile appears afterwards, so
        // BRIGADE is filtered out for a worker who is not a foreman.
        layout.folder_content_json = "[{\"folder_type_name\":\"WORKTYPE\",\"folder_type_translation_key\":\"worktype\"},"
                + "{\"folder_type_name\":\"BRIGADE\",\"folder_type_translation_key\":\"brigade\"}]";
        realm.commitTransaction();
        // The event makes the open desktop rebuild its tiles from the edited layout.
        EventBus.getDefault().post(new FolderLayoutChangedEvent());

        assertEquals(1, tiles(desktop).size());
    }

    @Test
    public void folderTapOpensItsList() {
        FactoryWorkEditActivity desktop = openDesktop("1234");
        // Tapping the Work type tile starts the worktype list.
        assertTrue(openFolder(desktop, "Work type") instanceof WorktypeListActivity);
    }

    @Test
    public void longPressClearsTheParameter() {
        FactoryWorkEditActivity desktop = openDesktop("1234");
        setWorktype("worktype-3");

        // A long press empties the bundle's worktype, and the tile falls back to "-".
        tile(desktop, "Work type").performLongClick();

        assertNull(SessionManager.getInstance().getActiveParametersbundle().worktype);
        assertEquals("-", text(tile(desktop, "Work type"), R.id.folder_content));
    }

    @Test
    public void longPressDuringRunningWorkIsRefused() {
        FactoryWorkEditActivity desktop = openDesktop("1234");
        setWorktype("worktype-3");
        // The work must be running before the long press; the same action is fired again once the
        // checks are done.
        desktop.fireWorkdoneAction(8);
        idle();

        tile(desktop, "Work type").performLongClick();

        // The refusal comes as a toast, and the worktype stays worktype-3.
        assertEquals(desktop.getString(R.string.not_allowed_in_case_of_ongoing), ShadowToast.getTextOfLatestToast());
        assertEquals("worktype-3", SessionManager.getInstance().getActiveParametersbundle().worktype.uuid);
        desktop.fireWorkdoneAction(8);
        idle();
    }

    @Test
    public void folderOptionsChangeColumnsAndLayout() {
        FactoryWorkEditActivity desktop = openDesktop("1234");
        Toolbar toolbar = desktop.findViewById(R.id.toolbar);
        // Opens the folder options dialog from the toolbar menu. Its choices act on the logged
        // worker's properties as soon as they are clicked, with no confirm button.
        desktop.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_folders));
        idle();
        View options = ShadowDialog.getLatestDialog().findViewById(R.id.col_count_group);

        // radioButton1 picks one column: it is stored as folder_column_count 1 and applied as the
        // grid's span count.
        options.findViewById(R.id.radioButton1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutRadiobuttonPersonal).performClick();
        idle();

        assertEquals(1, SessionManager.getInstance().getLoggedWorkerProperties().folder_column_count);
        assertTrue(SessionManager.getInstance().getLoggedWorkerProperties().use_personal_folder_layout);
        assertEquals(1, ((GridLayoutManager) grid(desktop).getLayoutManager()).getSpanCount());
    }

    @Test
    public void adminHasTheCompanyDefaultLayoutAndEditsIt() {
        FactoryWorkEditActivity desktop = openDesktop("3456");
        // The admin's desktop shows the company default layout, which holds Facilities and
        // Technical info.
        assertTrue(openFolder(desktop, "Facilities") instanceof FacilitiesTabbedListActivity);
        assertTrue(openFolder(desktop, "Technical info") instanceof FacilityDetailsActivity);

        Toolbar toolbar = desktop.findViewById(R.id.toolbar);
        desktop.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_folders));
        idle();
        // Edit default opens FolderActivity on the company's default layout. A tap on a row hides
        // that folder, so TECHNICAL_INFO leaves folderlayout-default.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_edit_default).performClick();
        FolderActivity editor = follow(desktop);
        row(editor.findViewById(R.id.recycler_view), "Technical info").performClick();

        FolderLayout layout = WeldevelApp.getRealm().where(FolderLayout.class).equalTo("uuid", "folderlayout-default").findFirst();
        assertFalse(layout.folder_content_json.contains("TECHNICAL_INFO"));
    }

    @Test
    public void folderLayoutEditSavesAndSendsTheOrder() {
        FactoryWorkEditActivity desktop = openDesktop("2345");
        // Opening from the navigation drawer edits the worker's own layout, which layoutJson reads
        // back.
        FolderActivity editor = open(desktop, R.id.nav_folders);
        RecyclerView rows = editor.findViewById(R.id.recycler_view);

        // The fitter's layout ends with production and fuel filling: hide, show, move.
        row(rows, "Fuel filling").performClick();
        // A tap hides the folder and its type leaves the stored JSON at once; the next tap shows
        // it again.
        assertFalse(layoutJson().contains("FUEL_FILLING"));
        row(rows, "Fuel filling").performClick();
        // Minus moves the folder one place up. This layout has nine folders (the demo test counts
        // nine), so Fuel filling goes from 9th to 8th, ahead of Production, and its title is
        // renumbered to "8. Fuel filling".
        row(rows, "Fuel filling").findViewById(R.id.btn_minus).performClick();
        assertTrue(layoutJson().indexOf("FUEL_FILLING") < layoutJson().indexOf("PRODUCTION"));
        assertEquals("8. Fuel filling", text(row(rows, "Fuel filling"), R.id.folder_title));
        // Plus moves it back below Production.
        row(rows, "Fuel filling").findViewById(R.id.btn_plus).performClick();
        assertTrue(layoutJson().indexOf("FUEL_FILLING") > layoutJson().indexOf("PRODUCTION"));

        // Each of the four edits (hide, show, up, down) leaves a FolderLayout mutation request;
        // the wait ends when four of them carry an id above zero.
        waitFor(() -> WeldevelApp.getRealm().where(MutationRequest.class).equalTo("entity_name", "FolderLayout")
                .greaterThan("id", 0).findAll().size() == 4);
    }

    @Test
    public void brigadeStartsAndStopsTheSelectedMember() {
        FactoryWorkEditActivity desktop = openDesktop("1234");
        // worktype-2 is Assembly, the work type the start dialog offers below.
        setWorktype("worktype-2");
        tile(desktop, "Brigade").performClick();
        BrigadeActivity brigade = follow(desktop);
        // The member rows load after the screen opens, so the test waits for Jaan Kask's row;
        // before any start his clock shows the not-working text.
        waitFor(() -> member(brigade, "Jaan Kask") != null);
        assertEquals(brigade.getString(R.string.brigade_not_working), text(member(brigade, "Jaan Kask"), R.id.text_clock));

        ((CheckBox) member(brigade, "Jaan Kask").findViewById(R.id.checkbox_selected)).setChecked(true);
        brigade.findViewById(R.id.button_start).performClick();
        idle();
        // The start dialog is taken as the brigade screen's first fragment.
        DialogFragment startDialog = (DialogFragment) brigade.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Work type: Assembly", ((CheckBox) startDialog.getDialog().findViewById(R.id.checkbox_worktype)).getText().toString());
        ((AlertDialog) startDialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog starts the member's work, and his row then shows the worktype
        // name.
        waitFor(() -> text(member(brigade, "Jaan Kask"), R.id.text_work_info).equals("Assembly"));

        ((CheckBox) member(brigade, "Jaan Kask").findViewById(R.id.checkbox_selected)).setChecked(true);
        // Stop asks for confirmation. confirm presses it, and the member's work info empties once
        // his work ends.
        brigade.findViewById(R.id.button_stop).performClick();
        confirm();
        waitFor(() -> text(member(brigade, "Jaan Kask"), R.id.text_work_info).isEmpty());
    }

    @Test
    public void demoScreenShowsTheFoldersInAFlexbox() {
        // With this worker logged in, the demo flexbox holds nine views, one per folder of his
        // layout.
        openDesktop("2345");
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        assertEquals(9, ((FlexboxLayout) demo.findViewById(R.id.id_flexbox_demo)).getChildCount());
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    /** As a pick from the worktype list would, then lets the desktop reload. */
    private static void setWorktype(String uuid) {
        // Looks the worktype up by uuid and writes it to the bundle inside a Realm transaction.
        // The event and idle then make the open desktop rebuild its tiles before the caller
        // asserts.
        Realm realm = WeldevelApp.getRealm();
        ActiveParametersBundle bundle = SessionManager.getInstance().getActiveParametersbundle();
        realm.beginTransaction();
        bundle.worktype = realm.where(Worktype.class).equalTo("uuid", uuid).findFirst();
        realm.commitTransaction();
        EventBus.getDefault().post(new FolderLayoutChangedEvent());
        idle();
    }

    private static String layoutJson() {
        // Read afresh on every call, so the indexOf comparisons see the latest saved folder order.
        return WeldevelApp.getRealm().where(FolderLayout.class).equalTo("worker.uuid", "worker-fitter").findFirst().folder_content_json;
    }

    private static List<View> tiles(FactoryWorkEditActivity desktop) {
        return children(grid(desktop));
    }

    private static View tile(FactoryWorkEditActivity desktop, String title) {
        // Matches on the folder_title text exactly, for example "Work type".
        return find(tiles(desktop), R.id.folder_title, title);
    }

    private static View row(RecyclerView rows, String title) {
        return find(children(rows), R.id.folder_title, title);
    }

    private static View member(BrigadeActivity brigade, String name) {
        // Brigade rows are matched by the name in text_worker_name, for example "Jaan Kask".
        return find(children(brigade.findViewById(R.id.recycler_view)), R.id.text_worker_name, name);
    }

    private static int titleColour(View tile) {
        // Assumes the title background is a ColorDrawable; the colour is compared with GREEN and
        // GREY.
        return ((ColorDrawable) tile.findViewById(R.id.folder_title).getBackground()).getColor();
    }

    @Test
    public void demoScreenOfAWorkerWithoutAStoredLayoutShowsNoFolders() {
        // The admin has no personal layout, only the company's default one.
        openDesktop("3456");
        // With no personal layout stored, the demo flexbox stays empty, even though the desktop
        // shows the default's folders.
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        assertEquals(0, ((FlexboxLayout) demo.findViewById(R.id.id_flexbox_demo)).getChildCount());
    }

    @Test
    public void desktopStartedWithNobodyLoggedInTakesAFolderLayoutChange() {
        // The desktop is built directly, skipping the PIN login, so no worker is logged in when
        // the event arrives.
        FactoryWorkEditActivity desktop = Robolectric.buildActivity(FactoryWorkEditActivity.class).setup().get();
        EventBus.getDefault().post(new FolderLayoutChangedEvent());
        idle();

        // EventBus logs what a subscriber throws instead of passing it on.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventBus")) {
            // Any logged dispatch failure means the handler threw while nobody was logged in.
            assertFalse(item.msg, item.msg.contains("Could not dispatch"));
        }
        // With no logged worker the grid never receives an adapter.
        assertNull(grid(desktop).getAdapter());
    }
}
