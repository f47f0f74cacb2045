/*
 * Drives the entity list screens through Robolectric after a PIN login on the desktop. It checks
 * what picking, long-pressing, starring, searching, sorting, relation filtering and admin actions
 * change in the session's active parameters bundle, the ongoing Workdone, Realm rows and the
 * MutationRequests sent to the server. Rows are found by walking the window's view tree down to
 * shown RecyclerViews and matching the text of R.id.entity_name. Server round trips are awaited
 * with waitFor polling sent, which only counts a request once it has a positive id.
 */
package com.weldevel.factory.lists;

import static com.weldevel.factory.TerminalDriver.chooseItem;
import static com.weldevel.factory.TerminalDriver.confirm;
import static com.weldevel.factory.TerminalDriver.idle;
import static com.weldevel.factory.TerminalDriver.openDesktop;
import static com.weldevel.factory.TerminalDriver.openFolder;
import static com.weldevel.factory.TerminalDriver.text;
import static com.weldevel.factory.TerminalDriver.toggleWork;
import static com.weldevel.factory.TerminalDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.Customer;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.StarredEntity;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worktype;
import com.weldevel.factory.R;
import com.weldevel.factory.TerminalDriver;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.sections.factory.FactoryWorkEditActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The entity lists (issue 8), from the launcher: PIN login, the desktop, a folder. The foreman
 * (PIN 1234) is made an admin on this device where adding and editing need it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldevelApp.class, qualifiers = "w1024dp-h2048dp")
public class ListsTest {

    /**
     * Runs once for the whole class, so every test talks to the same server and sees rows that
     * earlier tests created; added customers get random names so that row and add never match a
     * leftover row.
     */
    @BeforeClass
    public static void startServer() {
        TerminalDriver.startServer();
    }

    /**
     * Every test starts from a reset device, which is why each one logs in again through
     * openDesktop.
     */
    @Before
    public void resetDevice() {
        TerminalDriver.resetDevice();
    }

    @Test
    public void pickSetsTheParameterAndTheRunningWork() {
        FactoryWorkEditActivity desktop = openDesktop("1234");
        // Starting a work first makes getOngoing return a Workdone, so the pick must update both
        // the bundle and that record; the toggle at the end stops it again.
        toggleWork(desktop);
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();

        row(openFolder(desktop, "Project"), "Bridge frame").performClick();

        assertEquals("project-1", bundle().project.uuid);
        assertEquals("project-1", ongoing.project.uuid);
        // Succeeds only after a mutation for the ongoing Workdone that contains the project uuid
        // has come back with an id.
        waitFor(() -> sent(ongoing.uuid, "project-1"));
        toggleWork(desktop);
    }

    @Test
    public void tabbedFacilityListPicksByTab() {
        openDesktop("1234");
        FacilitiesTabbedListActivity facilities = Robolectric.buildActivity(FacilitiesTabbedListActivity.class).setup().get();
        ((ViewPager) facilities.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Idling lets the pager lay out the second page; because rows only walks shown
        // RecyclerViews, row then searches just that tab's list.
        idle();

        row(facilities, "Trailer 8t").performClick();

        // A pick on the second tab fills secondary_facility and leaves main_facility null, so the
        // tab decides which parameter is set.
        assertEquals("Trailer 8t", bundle().secondary_facility.name);
        assertNull(bundle().main_facility);
    }

    @Test
    public void longPressClearsThePickedParameterAndSendsTheNull() {
        FactoryWorkEditActivity desktop = openDesktop("1234");
        toggleWork(desktop);
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
        row(openFolder(desktop, "Customer"), "City Works").performClick();
        Activity customers = openFolder(desktop, "Customer");
        // The folder is opened again after the pick, and the picked row must carry the
        // picked-state background before the long press is tried.
        assertEquals(Color.parseColor("#c8e6c9"), ((ColorDrawable) row(customers, "City Works").getBackground()).getColor());

        row(customers, "City Works").performLongClick();

        assertNull(bundle().customer);
        assertNull(ongoing.customer);
        // The JSON must contain an explicit null for customer, so that the field is cleared rather
        // than just left out of the change.
        waitFor(() -> sent(ongoing.uuid, "\"customer\":null"));
        toggleWork(desktop);
    }

    @Test
    public void pickForAnotherFormReturnsTheUuid() {
        openDesktop("1234");
        FuelListActivity fuels = Robolectric.buildActivity(FuelListActivity.class).setup().get();
        // A calling activity turns the list into a picker for another form: the click must finish
        // with RESULT_OK and a UUID extra, and must not touch the session bundle.
        shadowOf(fuels).setCallingActivity(new ComponentName(fuels, "com.weldevel.factory.sections.fuelfilling.FuelFillingActivity"));

        row(fuels, "Diesel").performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(fuels).getResultCode());
        assertEquals("fuel-1", shadowOf(fuels).getResultIntent().getStringExtra("UUID"));
        assertNull(bundle().worktype);
    }

    @Test
    public void searchFiltersAndKeepsTheFilterAfterAStar() {
        Activity worktypes = openFolder(openDesktop("1234"), "Work type");
        SearchView search = (SearchView) menu(worktypes).findItem(R.id.action_search).getActionView();

        // Passing false only changes the text without submitting it, so the filter has to follow
        // the typed text; "aint" matches Painting alone.
        search.setQuery("aint", false);
        assertEquals(Arrays.asList("Painting"), names(worktypes));

        row(worktypes, "Painting").findViewById(R.id.entity_star).performClick();
        // Starring refreshes the list, and the same single row must remain, proving that the
        // refresh keeps the search filter.
        assertEquals(Arrays.asList("Painting"), names(worktypes));
    }

    @Test
    public void starMarksTheEntityAndUnstarRemovesIt() {
        Activity worktypes = openFolder(openDesktop("1234"), "Work type");

        row(worktypes, "Painting").findViewById(R.id.entity_star).performClick();
        assertNotNull(starred("worktype-3"));
        ImageView star = row(worktypes, "Painting").findViewById(R.id.entity_star);
        // The star's drawable must switch to the system "on" star, and the starred row moves to
        // the top of the list.
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals("Painting", names(worktypes).get(0));

        row(worktypes, "Painting").findViewById(R.id.entity_star).performClick();
        // A second click on the same star deletes the StarredEntity row again.
        assertNull(starred("worktype-3"));
    }

    @Test
    public void sortOrderIsStoredAndApplied() {
        FactoryWorkEditActivity desktop = openDesktop("1234");
        Realm realm = WeldevelApp.getRealm();
        // Three finished Workdones for worktype-3 by the logged worker are inserted, with starts
        // 1000 to 1002 and stops 2000 to 2002, so Painting has a work history and the other types
        // do not.
        realm.beginTransaction();
        for (int i = 0; i < 3; i++) {
            Workdone done = realm.createObject(Workdone.class, UUID.randomUUID().toString());
            done.worker = SessionManager.getInstance().getLoggedWorker();
            done.worktype = realm.where(Worktype.class).equalTo("uuid", "worktype-3").findFirst();
            done.start_timestamp = 1000 + i;
            done.stop_timestamp = 2000 + i;
        }
        realm.commitTransaction();
        Activity worktypes = openFolder(desktop, "Work type");
        // Before a sort order is chosen, Assembly comes first.
        assertEquals("Assembly", names(worktypes).get(0));

        worktypes.onOptionsItemSelected(menu(worktypes).findItem(R.id.action_sort));
        // Choosing item 2 must both store 2 in the worker's properties and reorder the list so
        // that Painting, the type with the inserted work, comes first.
        chooseItem(2);

        assertEquals(2, SessionManager.getInstance().getLoggedWorkerProperties().list_sort_order);
        assertEquals("Painting", names(worktypes).get(0));
    }

    @Test
    public void relationFilterShowsOnlyRelatedEntities() {
        // The seed relates the foreman's department to Welding and Assembly.
        Activity worktypes = openFolder(openDesktop("1234"), "Work type");

        worktypes.findViewById(R.id.fab_relations).performClick();
        // Item 0 limits the list to the work types related to the department; item 1 widens it
        // again, so Painting is back.
        chooseItem(0);
        assertEquals(Arrays.asList("Assembly", "Welding"), names(worktypes));

        worktypes.findViewById(R.id.fab_relations).performClick();
        chooseItem(1);
        assertTrue(names(worktypes).contains("Painting"));
    }

    @Test
    public void facilityListsShowOnlyTheFacilityTypesOfTheWorktype() {
        FactoryWorkEditActivity desktop = openDesktop("1234");
        // Picking Assembly sets the active worktype that the facility lists filter by.
        row(openFolder(desktop, "Work type"), "Assembly").performClick();
        // Assembly (2) is related to the types Tractors (2) and Implements (3), whose ids are not
        // those of their facilities.
        Activity mainFacilities = openFolder(desktop, "Main facility");

        mainFacilities.findViewById(R.id.fab_relations).performClick();
        chooseItem(0);

        assertEquals(Arrays.asList("Tractor T-150"), names(mainFacilities));
        // The Secondary facility list is checked without choosing a filter on it again.
        assertEquals(Arrays.asList("Plough"), names(openFolder(desktop, "Secondary facility")));
    }

    @Test
    public void adminAddsAndEditsAnEntity() {
        Activity customers = openCustomersAsAdmin();
        String name = "Customer " + UUID.randomUUID();

        Customer customer = add(customers, name);
        // The new customer takes company-1 without the form asking for it.
        assertEquals("company-1", customer.company.uuid);
        assertNotNull(row(customers, name));

        rowAction(customers, name, R.id.action_edit);
        // The edit form opens inside the list activity, so its fields are looked up there and come
        // filled with the current name.
        EditText nameField = customers.findViewById(R.id.name);
        assertEquals(name, nameField.getText().toString());
        nameField.setText(name + " Ltd");
        customers.findViewById(R.id.btn_save).performClick();
        idle();

        // customer is a live Realm object, so the saved name shows on it without querying again.
        assertEquals(name + " Ltd", customer.name);
        waitFor(() -> sent(customer.uuid, name + " Ltd"));
    }

    @Test
    public void adminArchivesAndDeletesAfterConfirmation() {
        Activity customers = openCustomersAsAdmin();
        String name = "Customer " + UUID.randomUUID();
        Customer archived = add(customers, name + " A");
        Customer deleted = add(customers, name + " D");

        rowAction(customers, name + " A", R.id.action_archive);
        // Each destructive action waits on a confirmation dialog and only takes effect once
        // confirm accepts it.
        confirm();
        rowAction(customers, name + " D", R.id.action_delete);
        confirm();

        assertTrue(archived.is_archived);
        assertTrue(deleted.is_deleted);
        // Archived and deleted rows leave the list, so row finds nothing and returns null.
        assertNull(row(customers, name + " A"));
        assertNull(row(customers, name + " D"));
        waitFor(() -> sent(archived.uuid, "is_archived") && sent(deleted.uuid, "is_deleted"));
    }

    @Test
    public void amountCategoryMaterialCategoryAndFuelListsShowTheirRows() {
        openDesktop("1234");
        // The expected lists are given in name order, so these asserts also fix the order in which
        // the rows are shown.
        assertEquals(Arrays.asList("h", "kg", "l"), names(Robolectric.buildActivity(AmountCategoryListActivity.class).setup().get()));
        assertEquals(Arrays.asList("Fertilisers", "Metal", "Other", "Plant protection", "Seeds", "Work units"), names(Robolectric.buildActivity(MaterialCategoryListActivity.class).setup().get()));
        assertEquals(Arrays.asList("Diesel", "Petrol"), names(Robolectric.buildActivity(FuelListActivity.class).setup().get()));
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    private static ActiveParametersBundle bundle() {
        // Read at the moment of the call, after the actions under test have run.
        return SessionManager.getInstance().getActiveParametersbundle();
    }

    private static StarredEntity starred(String uuid) {
        // The first StarredEntity that points at the uuid, or null when the entity is not starred.
        return WeldevelApp.getRealm().where(StarredEntity.class).equalTo("target_entity_uuid", uuid).findFirst();
    }

    /** Whether a change of the entity holding the text reached the server and came back acknowledged. */
    private static boolean sent(String entityUuid, String text) {
        // All requests for the entity are scanned because one entity can have several mutations;
        // contains is a plain substring test on the JSON text, so a caller can match a key with
        // its value, such as "\"customer\":null".
        for (MutationRequest request : WeldevelApp.getRealm().where(MutationRequest.class).equalTo("entity_uuid", entityUuid).findAll()) {
            if (request.id > 0 && request.mutation_json.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static Activity openCustomersAsAdmin() {
        // Logs in with PIN 3456 and opens the Customer folder.
        return openFolder(openDesktop("3456"), "Customer");
    }

    /** Adds an entity through the list's add button and form. */
    private static Customer add(Activity list, String name) {
        list.findViewById(R.id.fab_add).performClick();
        // The idle after each click lets the form open and then lets the save finish before the
        // lookup; if the save failed, the lookup by name returns null.
        idle();
        ((EditText) list.findViewById(R.id.name)).setText(name);
        list.findViewById(R.id.btn_save).performClick();
        idle();
        return WeldevelApp.getRealm().where(Customer.class).equalTo("name", name).findFirst();
    }

    /** Chooses an action from the row's menu. */
    private static void rowAction(Activity list, String name, int actionId) {
        row(list, name).findViewById(R.id.entity_actions).performClick();
        // The popup that the actions button just opened is taken from ShadowPopupMenu, and its
        // listener is called directly with the chosen item, the way a tap on that item would call
        // it.
        PopupMenu popupMenu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popupMenu).getOnMenuItemClickListener().onMenuItemClick(popupMenu.getMenu().findItem(actionId));
        // Lets the chosen action open its form or dialog before the caller goes on.
        idle();
    }

    private static Menu menu(Activity list) {
        // Idles first so that the toolbar menu has been inflated before it is read.
        idle();
        return ((Toolbar) list.findViewById(R.id.toolbar)).getMenu();
    }

    private static View row(Activity list, String name) {
        // Returns the first row whose name matches, or null when there is none, which the archive
        // and delete checks rely on.
        for (View row : rows(list.getWindow().getDecorView())) {
            if (text(row, R.id.entity_name).equals(name)) {
                return row;
            }
        }
        return null;
    }

    private static List<String> names(Activity list) {
        List<String> names = new ArrayList<>();
        // Names come in the order that rows returns them, so list order can be asserted directly.
        for (View row : rows(list.getWindow().getDecorView())) {
            names.add(text(row, R.id.entity_name));
        }
        return names;
    }

    /** The rows of the shown entity lists, in order. */
    private static List<View> rows(View view) {
        // Idles on every recursive call, so pending layout is done before any level is read.
        idle();
        List<View> rows = new ArrayList<>();
        // A RecyclerView that is not shown, such as a list on a hidden tab, fails this test and is
        // walked as a plain ViewGroup, which only yields rows from shown lists nested inside it.
        if (view instanceof RecyclerView && view.isShown()) {
            rows.addAll(TerminalDriver.children((RecyclerView) view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows.addAll(rows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return rows;
    }
}
