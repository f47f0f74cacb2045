package com.weldevel.factory.sections;

import static com.weldevel.factory.TerminalDriver.children;
import static com.weldevel.factory.TerminalDriver.chooseItem;
import static com.weldevel.factory.TerminalDriver.find;
import static com.weldevel.factory.TerminalDriver.follow;
import static com.weldevel.factory.TerminalDriver.followController;
import static com.weldevel.factory.TerminalDriver.idle;
import static com.weldevel.factory.TerminalDriver.open;
import static com.weldevel.factory.TerminalDriver.openDesktop;
import static com.weldevel.factory.TerminalDriver.openFolder;
import static com.weldevel.factory.TerminalDriver.select;
import static com.weldevel.factory.TerminalDriver.text;
import static com.weldevel.factory.TerminalDriver.waitFor;
import static com.weldevel.factory.sections.TodoDoneTest.get;
import static com.weldevel.factory.sections.TodoDoneTest.office;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.PopupMenu;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.NfcTag;
import com.weldevel.core.model.SystemProperties;
import com.weldevel.core.model.Workdone;
import com.weldevel.factory.R;
import com.weldevel.factory.TerminalDriver;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.sections.bus.BusJourneyFormActivity;
import com.weldevel.factory.sections.bus.BusJourneyFormItemActivity;
import com.weldevel.factory.sections.bus.FacilityDetailsActivity;
import com.weldevel.factory.sections.bus.FaultItemActivity;
import com.weldevel.factory.sections.bus.NotificationActivity;
import com.weldevel.factory.sections.factory.FactoryWorkEditActivity;
import com.weldevel.factory.sections.map.MapActivity;
import com.weldevel.factory.sections.nfc.NfcActivity;

import io.realm.Realm;

import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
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
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The bus screens, NFC tags and the map (issue 14), from the launcher: PIN login at the front
 * page, the desktop, then a folder or the drawer. The foreman (PIN 1234) drives the seeded journey
 * form's bus and has the JOURNEY_FORM, FAULT_INFO and MESSAGES folders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldevelApp.class, qualifiers = "w1024dp-h2048dp")
public class BusNfcMapTest {

    static final String FOREMAN_PIN = "1234";

    @BeforeClass
    public static void startServer() {
        TerminalDriver.startServer();
    }

    @Before
    public void resetDevice() {
        TerminalDriver.resetDevice();
    }

    /** No test leaves work running or a position for the next one. */
    @After
    public void stopWorkAndForgetPosition() {
        // WorkdoneManager would otherwise carry the running work of one NFC test into the next.
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
        if (ongoing != null) {
            WorkdoneManager.getInstance().stopWorkdone(ongoing);
        }
        Realm realm = WeldevelApp.getRealm();
        SystemProperties systemProperties = DeviceAndSystemManager.getInstance().getSystemProperties();
        // SystemProperties is a managed object, so clearing lastLocation and last_gps_timestamp
        // needs a write transaction.
        realm.beginTransaction();
        systemProperties.lastLocation = null;
        systemProperties.last_gps_timestamp = 0;
        realm.commitTransaction();
    }

    @Test
    public void journeySheetShowsTheLatestFormWithItsLinesColouredByTime() throws Exception {
        int now = TimeUtils.getCurrentTimestamp();
        line(3, now - 600, now + 3600, 24.0);
        // A line without planned mileage shows "-".
        line(4, now + 7200, now + 10800, null);

        BusJourneyFormItemActivity sheet = openFolder(openDesktop(FOREMAN_PIN), "Journey form");

        assertEquals("Mari Tamm, Tractor T-150", sheet.getTitle().toString());
        assertEquals("123ABC", text(sheet.getWindow().getDecorView(), R.id.facility_edit));
        assertEquals("JF-001", text(sheet.getWindow().getDecorView(), R.id.sheet_number_edit));
        // The header's planned mileage is the sum of the lines': 24.0 + 24.0 + 24.0 + none.
        assertEquals("72.0 km", text(sheet.getWindow().getDecorView(), R.id.planned_mileage_edit));

        // Index 2 is the line with display order 3, because the rows follow display order.
        List<View> rows = children((RecyclerView) sheet.findViewById(R.id.recycler_view));
        assertEquals(4, rows.size());
        assertEquals("12 Station - Harbour", text(rows.get(0), R.id.text_firstline));
        assertEquals("3", text(rows.get(0), R.id.pre_sold_seats_edit));
        assertEquals("24.0", text(rows.get(0), R.id.planned_mileage_edit));
        assertEquals("A1", text(rows.get(0), R.id.station_pole_number_edit));
        // A line with no pre-sold seats shows "-", the same as missing planned mileage.
        assertEquals("-", text(rows.get(1), R.id.pre_sold_seats_edit));
        assertEquals("-", text(rows.get(3), R.id.planned_mileage_edit));

        // Colours are compared as resolved ints from the app's colour resources, read through
        // color() and card().
        assertEquals(color(sheet, R.color.colorPast), card(rows.get(0)));
        assertEquals(color(sheet, R.color.colorCurrent), card(rows.get(2)));
        assertEquals(color(sheet, R.color.colorFuture), card(rows.get(3)));
    }

    /**
     * Posts a fault resolved ten minutes ago. It is expected first with a white card and its
     * resolution text. The seeded open fault shows "-" for the resolution on a pink card.
     */
    @Test
    public void faultsShowOpenOnesRedAndResolvedOnesWhite() throws Exception {
        // The random suffix keeps the description unique, because the server keeps added rows for
        // the whole run and later tests add more faults.
        String worn = "Worn tyre " + UUID.randomUUID();
        int now = TimeUtils.getCurrentTimestamp();
        office("Faultitem", new JSONObject().put("facility", new JSONObject().put("uuid", "facility-3"))
                .put("worker", new JSONObject().put("uuid", "worker-fitter"))
                .put("fault_description", worn).put("fault_timestamp", now - 3600)
                .put("resolved_at_timestamp", now - 600).put("resolved_description", "Tyre changed"));

        FaultItemActivity faults = openFolder(openDesktop(FOREMAN_PIN), "Faults");
        List<View> rows = children((RecyclerView) faults.findViewById(R.id.recycler_view));

        // The newest fault first.
        View resolved = rows.get(0);
        assertEquals(worn, text(resolved, R.id.fault_description_edit));
        assertEquals("Trailer 8t", text(resolved, R.id.facility_edit));
        assertEquals("Jaan Kask", text(resolved, R.id.worker_edit));
        assertEquals("Tyre changed", text(resolved, R.id.resolved_description_edit));
        assertEquals(Color.WHITE, card(resolved));

        // find locates a row by its text, so the open fault's position in the list does not
        // matter.
        View open = find(rows, R.id.fault_description_edit, "Hydraulic leak at the rear lift");
        assertEquals("Mari Tamm", text(open, R.id.worker_edit));
        assertEquals("-", text(open, R.id.resolved_description_edit));
        assertEquals(Color.parseColor("#fee3e2"), card(open));
    }

    /**
     * The two seeded messages are expected in this order. The sent time must match the dd.MM.yyyy
     * HH:mm form after its label.
     */
    @Test
    public void messagesShowTheirTextAndWhenTheyWereSent() {
        NotificationActivity messages = openFolder(openDesktop(FOREMAN_PIN), "Messages");
        List<View> rows = children((RecyclerView) messages.findViewById(R.id.recycler_view));

        assertEquals("The press line is serviced on Friday.", text(rows.get(0), R.id.message_content_edit));
        assertEquals("Safety briefing at 8:00 in Hall A.", text(rows.get(1), R.id.message_content_edit));
        assertTrue(text(rows.get(0), R.id.text_item_time).matches("Sent at: \\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"));
    }

    @Test
    public void technicalInfoShowsTheBusOfTheJourneyForm() {
        // The technical info folder shows the facility of the foreman's journey form.
        FacilityDetailsActivity details = openFolder(openDesktop(FOREMAN_PIN), "Technical info");

        assertEquals("Tractor T-150", text(details.getWindow().getDecorView(), R.id.facility_name));
        assertEquals("123ABC", text(details.getWindow().getDecorView(), R.id.facility_reg_number));
    }

    /**
     * Scanning an unknown id offers a choice of actions and registers the tag with the chosen one.
     * The list row shows the id bytes as uppercase hex after "ID:". The row's add_signature_btn
     * removes it from the list and sets is_deleted, and the sync later carries that flag to the
     * server.
     */
    @Test
    public void newTagIsRegisteredWithTheChosenActionListedAndDeletedOnTheServer() throws Exception {
        ActivityController<NfcActivity> nfc = openNfc();
        scan(nfc, 0x04, 0x5A, 0x3C, 0x21);
        chooseItem(Constants.NFC_OPTION_END_ONGOING - 1);

        View row = find(tags(nfc), R.id.tag_id, "ID:045A3C21");
        assertEquals("End the ongoing work", text(row, R.id.actions));
        // The stored tag is linked to the logged-in foreman.
        NfcTag tag = WeldevelApp.getRealm().where(NfcTag.class).equalTo("tag_id", "045A3C21").findFirst();
        assertEquals("worker-foreman", tag.worker.uuid);

        row.findViewById(R.id.add_signature_btn).performClick();
        idle();
        assertNull(find(tags(nfc), R.id.tag_id, "ID:045A3C21"));
        assertTrue(tag.is_deleted);
        // Polls until the server holds the tag at all, since the upload happens in the background.
        waitFor(() -> serverTag(tag.uuid) != null);
        assertTrue(serverTag(tag.uuid).getBoolean("is_deleted"));
    }

    /**
     * The first scan only registers the tag, so no work starts. Each later scan of the same tag
     * toggles the work: the second starts it for the foreman with a toast, the third stops it.
     */
    @Test
    public void knownStartStopTagStartsAndStopsTheWork() {
        ActivityController<NfcActivity> nfc = openNfc();
        scan(nfc, 0x04, 0x11, 0x22, 0x33);
        chooseItem(Constants.NFC_OPTION_START_STOP - 1);
        assertNull(WorkdoneManager.getInstance().getOngoing());

        scan(nfc, 0x04, 0x11, 0x22, 0x33);
        Workdone started = WorkdoneManager.getInstance().getOngoing();
        assertEquals("worker-foreman", started.worker.uuid);
        assertEquals("Start or stop work", ShadowToast.getTextOfLatestToast());

        scan(nfc, 0x04, 0x11, 0x22, 0x33);
        assertNull(WorkdoneManager.getInstance().getOngoing());
        // started is the managed Workdone, so it shows the stop time written by the third scan.
        assertTrue(started.stop_timestamp > 0);
    }

    /**
     * With this action each later scan ends the running work and starts another. The first work
     * gets a stop time and the second has its own uuid.
     */
    @Test
    public void endAndStartNewTagReplacesTheRunningWork() {
        ActivityController<NfcActivity> nfc = openNfc();
        scan(nfc, 0x04, 0x44, 0x55, 0x66);
        chooseItem(Constants.NFC_OPTION_END_ONGOING_AND_START_NEW - 1);

        scan(nfc, 0x04, 0x44, 0x55, 0x66);
        Workdone first = WorkdoneManager.getInstance().getOngoing();
        assertNotNull(first);
        scan(nfc, 0x04, 0x44, 0x55, 0x66);
        Workdone second = WorkdoneManager.getInstance().getOngoing();
        assertTrue(first.stop_timestamp > 0);
        assertNotEquals(first.uuid, second.uuid);
    }

    @Test
    public void mapFromTheDrawerShowsTheDevicesLastPosition() {
        // The fix is stored through DeviceAndSystemManager. The map opened from the drawer shows
        // latitude and longitude joined by ", ", and "-" because the fix has no address.
        FactoryWorkEditActivity desktop = openDesktop(FOREMAN_PIN);
        // The GPS of the device delivers a fix.
        DeviceLocation fix = new DeviceLocation();
        fix.uuid = UUID.randomUUID().toString();
        fix.latitude = 58.3776;
        fix.longitude = 26.729;
        fix.gps_timestamp = TimeUtils.getCurrentTimestamp();
        DeviceAndSystemManager.getInstance().setLastLocation(fix);

        MapActivity map = open(desktop, R.id.nav_map);
        assertEquals("58.3776, 26.729", text(map.getWindow().getDecorView(), R.id.text_position));
        assertEquals("-", text(map.getWindow().getDecorView(), R.id.text_address));
    }

    @Test
    public void mapFromAWorkobjectRowShowsItsPositionAddressAndOutline() throws Exception {
        // The work object carries a position, an address and an outline. Show in map, from the
        // row's action popup, opens a MapActivity titled with the object's name that shows all
        // three; the outline appears exactly as sent.
        String name = "Depot yard " + UUID.randomUUID();
        String outline = "58.380 26.720,58.381 26.720,58.381 26.722";
        office("Workobject", new JSONObject().put("company", new JSONObject().put("uuid", "company-1"))
                .put("name", name).put("is_agrifield", false).put("pos_lat", 58.3805).put("pos_lng", 26.7211)
                .put("location_address", "Depot road 5").put("geostring", outline));

        Activity workobjects = openFolder(openDesktop(FOREMAN_PIN), "Work object");
        View row = find(children((RecyclerView) workobjects.findViewById(R.id.recycler_view)), R.id.entity_name, name);
        row.findViewById(R.id.entity_actions).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The shadow popup's item listener is called directly with the show_in_map item, as a tap
        // on it would be. idle then lets the resulting activity start be recorded.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_show_in_map));
        idle();

        MapActivity map = follow(workobjects);
        View screen = map.getWindow().getDecorView();
        assertEquals(name, map.getTitle().toString());
        assertEquals("58.3805, 26.7211", text(screen, R.id.text_position));
        assertEquals("Depot road 5", text(screen, R.id.text_address));
        assertEquals(outline, text(screen, R.id.text_outline));
    }

    /** A line of the seeded journey form, put on the server as the office would. */
    static void line(int displayOrder, int start, int stop, Double plannedMileage) throws Exception {
        // The form and the work type are referenced by seeded uuids. A missing mileage is sent as
        // JSONObject.NULL, because putting a plain null into a JSONObject removes the key instead
        // of storing null.
        office("JourneyFormItem", new JSONObject().put("journey_form", new JSONObject().put("uuid", "journeyform-1"))
                .put("worktype", new JSONObject().put("uuid", "worktype-2"))
                .put("display_order", displayOrder).put("start_timestamp", start).put("stop_timestamp", stop)
                .put("planned_mileage", plannedMileage == null ? JSONObject.NULL : plannedMileage));
    }

    static int color(Activity activity, int colorId) {
        // Resolves a colour resource to the ARGB int that card() is compared against.
        return ContextCompat.getColor(activity, colorId);
    }

    static int card(View row) {
        // Reads the card's background as the default colour of its state list, which is a plain
        // ARGB int.
        return ((CardView) row.findViewById(R.id.card_view)).getCardBackgroundColor().getDefaultColor();
    }

    /** Opens the NFC tags from the desktop's drawer. */
    static ActivityController<NfcActivity> openNfc() {
        // Logs in, picks the NFC entry in the drawer and returns the controller of the activity
        // the desktop started, so that scan can deliver new intents to it.
        FactoryWorkEditActivity desktop = openDesktop(FOREMAN_PIN);
        select(desktop, R.id.nav_nfc);
        return followController(desktop);
    }

    /** The reader hands the screen in front the scanned tag (foreground dispatch). */
    static void scan(ActivityController<NfcActivity> nfc, int... id) {
        // Each int is narrowed to a byte, so callers write plain hex such as 0x5A without casts.
        // Values above 0x7F wrap to negative bytes.
        byte[] bytes = new byte[id.length];
        for (int i = 0; i < id.length; i++) {
            bytes[i] = (byte) id[i];
        }
        // The intent carries only the id extra, no Tag object. Passing it to newIntent reaches the
        // running NfcActivity the way foreground dispatch would, and idle lets it finish handling
        // the intent.
        nfc.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, bytes));
        idle();
    }

    static List<View> tags(ActivityController<NfcActivity> nfc) {
        return children((RecyclerView) nfc.get().findViewById(R.id.recycler_view));
    }

    /** The tag as the server holds it, or null. */
    static JSONObject serverTag(String uuid) throws Exception {
        // Fetches every NfcTag the server hands the foreman, using the base URL from the
        // weldevel.apiUrl system property, then scans for the uuid. It returns null until the tag
        // has been uploaded, which is what the waitFor above polls on.
        JSONArray rows = new JSONObject(get(System.getProperty("weldevel.apiUrl")
                + "flatapi/objects?apikey=apikey-foreman&include_entities=NfcTag")).getJSONArray("NfcTag");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("uuid").equals(uuid)) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    /** A line of the journey forms opens the sheet of its journey form. */
    @Test
    public void journeyFormLineOpensItsSheet() {
        // Logging in comes first; the journey forms screen is then built directly rather than
        // reached through a folder.
        openDesktop(FOREMAN_PIN);
        BusJourneyFormActivity forms = Robolectric.buildActivity(BusJourneyFormActivity.class).setup().get();

        children((RecyclerView) forms.findViewById(R.id.recycler_view)).get(0).performClick();

        // follow returns the activity the forms screen started from the clicked line.
        BusJourneyFormItemActivity sheet = follow(forms);
        assertEquals("JF-001", text(sheet.getWindow().getDecorView(), R.id.sheet_number_edit));
    }

    @Test
    public void faultRowReusedForAFaultWithoutFacilityOrWorkerShowsNeither() throws Exception {
        String noise = "Noise " + UUID.randomUUID();
        // Stamped with the current time, so it is the newest fault and binds at position 0.
        office("Faultitem", new JSONObject().put("fault_description", noise).put("fault_timestamp", TimeUtils.getCurrentTimestamp()));
        FaultItemActivity faults = openFolder(openDesktop(FOREMAN_PIN), "Faults");
        RecyclerView list = faults.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();

        // As a scroll does: the view of a fault with facility and worker is bound to the newest.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        View leak = find(children(list), R.id.fault_description_edit, "Hydraulic leak at the rear lift");
        // The leak fault's position is read from its attached row view, so the first bind fills in
        // its worker.
        adapter.bindViewHolder(holder, list.getChildAdapterPosition(leak));
        assertEquals("Mari Tamm", text(holder.itemView, R.id.worker_edit));
        adapter.bindViewHolder(holder, 0);
        assertEquals(noise, text(holder.itemView, R.id.fault_description_edit));
        assertEquals("", text(holder.itemView, R.id.facility_edit));
        assertEquals("", text(holder.itemView, R.id.worker_edit));
    }
}
