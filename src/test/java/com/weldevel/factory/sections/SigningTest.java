package com.weldevel.factory.sections;

import static com.weldevel.factory.TerminalDriver.children;
import static com.weldevel.factory.TerminalDriver.follow;
import static com.weldevel.factory.TerminalDriver.idle;
import static com.weldevel.factory.TerminalDriver.open;
import static com.weldevel.factory.TerminalDriver.openDesktop;
import static com.weldevel.factory.TerminalDriver.text;
import static com.weldevel.factory.TerminalDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.SignedDocument;
import com.weldevel.core.model.Workdone;
import com.weldevel.factory.MainActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.TerminalDriver;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.sections.factory.FactoryWorkEditActivity;
import com.weldevel.factory.sections.signing.SigningActivity;
import com.weldevel.factory.sections.signing.SigningSettingsActivity;
import com.weldevel.factory.sections.signing.SigningSettingsFragment;

import io.realm.Realm;

import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing a finished work (issue 13), from the launcher: PIN login at the front page, then the
 * finished work's sign action, the signer form, the signature pad, the list of signed documents
 * and the signing settings. The signed document goes to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldevelApp.class, qualifiers = "w360dp-h640dp")
public class SigningTest {

    static final String FITTER_PIN = "2345";

    @BeforeClass
    public static void startServer() {
        // This runs once per class, so the server and its rows are shared by every test here.
        TerminalDriver.startServer();
    }

    /** The Realm stand-in keeps its rows for the run: each test starts with no signed documents. */
    @Before
    public void resetDevice() {
        // resetDevice runs first, so the deletes below act on the freshly reset device's Realm.
        TerminalDriver.resetDevice();
        Realm realm = WeldevelApp.getRealm();
        // Realm deletes must run inside a write transaction. Clearing SignedDocument is what lets
        // the list test expect exactly three rows.
        realm.beginTransaction();
        realm.delete(SignedDocument.class);
        realm.commitTransaction();
    }

    @Test
    public void finishedWorkIsSignedAndSent() throws Exception {
        // The random suffix keeps the description unique, because the server keeps earlier tests'
        // works and the login sync fetches them all.
        String description = "Weld the gate " + UUID.randomUUID();
        // The -1 places the work at noon yesterday, so it is already finished when the fitter logs
        // in.
        String workUuid = TodoDoneTest.work("worker-fitter", -1, description);
        openDesktop(FITTER_PIN);
        // sign needs openDesktop to have run first, because it looks the work up in the local
        // Realm that the login sync has just filled.
        SigningActivity signing = sign(workUuid);

        // The form holds the work's summary; a nameless signer is refused.
        assertTrue(content(signing).contains("Additional info: " + description));
        assertTrue(content(signing).contains("Worker: Jaan Kask"));
        // Pressing add signature with the name still empty must be refused with a toast, and the
        // form stays on screen.
        signing.findViewById(R.id.btn_add_signature).performClick();
        assertEquals(signing.getString(R.string.msg_signer_name_is_requiered), ShadowToast.getTextOfLatestToast());
        assertTrue(signing.findViewById(R.id.signer_name).isShown());

        ((EditText) signing.findViewById(R.id.signer_name)).setText("Anna Lepp");
        signing.findViewById(R.id.btn_add_signature).performClick();
        // idle lets the pad and the sign button be laid out before their state is read.
        idle();
        View signButton = signing.findViewById(R.id.sign_button);
        // The sign button stays disabled until the pad has a stroke, which draw supplies.
        assertFalse(signButton.isEnabled());
        draw(signing.findViewById(R.id.signature_pad));
        assertTrue(signButton.isEnabled());
        signButton.performClick();
        idle();

        // The document is found by the uuid of the work it signs, not by its own uuid.
        SignedDocument document = WeldevelApp.getRealm().where(SignedDocument.class)
                .equalTo("related_uuid_str", workUuid).findFirst();
        assertFalse(document.is_draft);
        assertEquals("Anna Lepp", document.signer_name);
        // The signature is stored as SVG text, so it must contain both an svg element and at least
        // one path made from the drawn stroke.
        assertTrue(document.signature_str.contains("<svg") && document.signature_str.contains("<path"));
        // signing_time_timestamp is in seconds, so the current millis are divided by 1000 before
        // the difference is checked to be under one minute.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - document.signing_time_timestamp) < 60);
        // The list comes back with the signed document.
        assertEquals("Anna Lepp", text(rows(signing).get(0), R.id.tag_id));

        // The server holds it once its mutation is acknowledged.
        waitFor(() -> WeldevelApp.getRealm().where(MutationRequest.class)
                .equalTo("entity_uuid", document.uuid).findFirst().id > 0);
        // Once the mutation has an id above 0 it has been acknowledged, so the server's object
        // list, read with the worker's key, can be asked for SignedDocument rows.
        String stored = TodoDoneTest.get(System.getProperty("weldevel.apiUrl")
                + "flatapi/objects?apikey=apikey-worker&include_entities=SignedDocument");
        assertTrue(stored.contains(document.uuid));
        assertTrue(stored.contains("Anna Lepp"));
    }

    @Test
    public void documentsAreListedDraftsFirstNewestFirst() throws Exception {
        // The offsets -3, -2 and -1 give three works on different days, and each one gets its own
        // document.
        String older = TodoDoneTest.work("worker-fitter", -3, "Cut the rails " + UUID.randomUUID());
        String newer = TodoDoneTest.work("worker-fitter", -2, "Bend the rails " + UUID.randomUUID());
        String draft = TodoDoneTest.work("worker-fitter", -1, "Paint the rails " + UUID.randomUUID());
        FactoryWorkEditActivity desktop = openDesktop(FITTER_PIN);

        SigningActivity list = open(desktop, R.id.nav_signing);
        // With no documents the empty-state card is visible and the recycler view is gone.
        assertEquals(View.VISIBLE, list.findViewById(R.id.card_view).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.recycler_view).getVisibility());

        signAs(older, "Signer One");
        // Signing times count in seconds.
        Thread.sleep(1100);
        // This signature comes at least one second later than the first, so its seconds timestamp
        // is strictly greater.
        signAs(newer, "Signer Two");
        // sign only opens the form, which creates a draft document without signing it, so the
        // third work stays a draft.
        sign(draft);
        // Reopening the list from the drawer reloads it from Realm.
        list = open(desktop, R.id.nav_signing);

        List<View> rows = rows(list);
        assertEquals(3, rows.size());
        // The draft is first even though its work is the newest, and its actions column shows the
        // draft label instead of a signer.
        assertEquals(list.getString(R.string.signed_document_draft), text(rows.get(0), R.id.actions));
        // After the draft, the signed documents run newest first: Signer Two, signed about a
        // second later, comes above Signer One.
        assertEquals("Signer Two", text(rows.get(1), R.id.tag_id));
        assertEquals("Signer One", text(rows.get(2), R.id.tag_id));
        assertEquals(list.getString(R.string.signed_document_signed), text(rows.get(2), R.id.actions));
    }

    @Test
    public void settingsSwitchRebuildsTheDraft() throws Exception {
        String workUuid = TodoDoneTest.work("worker-fitter", -1, "Grind the gate " + UUID.randomUUID());
        openDesktop(FITTER_PIN);
        SigningActivity signing = sign(workUuid);
        assertTrue(content(signing).contains("Worker: Jaan Kask"));

        // The settings menu item starts SigningSettingsActivity, and follow picks up that started
        // activity.
        shadowOf(signing).clickMenuItem(R.id.action_settings);
        SigningSettingsActivity settings = follow(signing);
        SigningSettingsFragment fragment = (SigningSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
        // The worker switch starts checked, and turning it off removes the worker line from the
        // rebuilt content.
        SwitchPreferenceCompat worker = fragment.findPreference("signing_settings_worker");
        assertTrue(worker.isChecked());
        worker.performClick();
        // Save must finish the settings screen and start the signing form again.
        shadowOf(settings).clickMenuItem(R.id.action_save);
        assertTrue(settings.isFinishing());

        // follow on settings returns the SigningActivity that save started, which is a new
        // instance with rebuilt content.
        SigningActivity reopened = follow(settings);
        // The worker line is gone but the work description stays, and the stored draft's content
        // equals what the form shows.
        assertFalse(content(reopened).contains("Worker: Jaan Kask"));
        assertTrue(content(reopened).contains("Grind the gate"));
        SignedDocument draft = WeldevelApp.getRealm().where(SignedDocument.class).equalTo("is_draft", true).findFirst();
        assertEquals(content(reopened), draft.content);
    }

    /** A name typed after a visit to the signing settings (left with Back) is signed with. */
    @Test
    public void signerNameTypedAfterTheSettingsIsKept() throws Exception {
        String workUuid = TodoDoneTest.work("worker-fitter", -1, "Weld the fence " + UUID.randomUUID());
        openDesktop(FITTER_PIN);
        SigningActivity signing = sign(workUuid);
        // Feeding RESULT_CANCELED for the settings intent stands for leaving the settings with
        // Back, without any save.
        shadowOf(signing).clickMenuItem(R.id.action_settings);
        shadowOf(signing).receiveResult(shadowOf(signing).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle();

        // The name is typed only after the result arrives, so the test shows that the result
        // handling does not clear or override it.
        signAs(signing, "Anna Lepp");

        SignedDocument document = WeldevelApp.getRealm().where(SignedDocument.class)
                .equalTo("related_uuid_str", workUuid).findFirst();
        assertFalse(document.is_draft);
        assertEquals("Anna Lepp", document.signer_name);
    }

    // -------------------------------------------------------------------------------------

    /** The finished work's sign action in MainActivity; returns the signing screen it opens. */
    static SigningActivity sign(String workUuid) {
        // The Workdone must already be in the local Realm, which means the login sync has to have
        // fetched it.
        Workdone workdone = WeldevelApp.getRealm().where(Workdone.class).equalTo("uuid", workUuid).findFirst();
        // setup() drives the activity through create, start and resume, so its list and actions
        // are ready.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Intents left over from building MainActivity are cleared, so follow returns the one that
        // this action starts.
        shadowOf(main).clearNextStartedActivities();
        // Per this helper's doc, action code 4 is the finished work's sign action, and it starts
        // SigningActivity.
        main.fireWorkdoneAction(workdone, 4);
        return follow(main);
    }

    /** Signs the work with the given name and a drawn signature. */
    static void signAs(String workUuid, String signer) {
        // This variant opens a fresh signing form for the work and then signs it.
        signAs(sign(workUuid), signer);
    }

    /** Signs the document of the signing form with the given name and a drawn signature. */
    static void signAs(SigningActivity signing, String signer) {
        ((EditText) signing.findViewById(R.id.signer_name)).setText(signer);
        // The steps must run in order: the name, then add signature to show the pad, then a stroke
        // to enable the button, then sign.
        signing.findViewById(R.id.btn_add_signature).performClick();
        idle();
        draw(signing.findViewById(R.id.signature_pad));
        signing.findViewById(R.id.sign_button).performClick();
        idle();
    }

    /** A stroke across the pad, as a finger draws it. */
    static void draw(SignaturePad pad) {
        // Every event shares this down time, and their event times are offsets from it.
        long down = SystemClock.uptimeMillis();
        // The stroke starts at (20, 20) in pad coordinates.
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // There are ten moves, 10 ms apart, each stepping 15 px right and 8 px down, so i = 10
        // reaches (170, 100) at 100 ms.
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 8, 0));
        }
        // The up event ends the stroke at its last point after 120 ms, which completes a single
        // path on the pad.
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, 170, 100, 0));
        // idle runs any posted callbacks before the caller reads the button state.
        idle();
    }

    static String content(SigningActivity signing) {
        // This is the document text as the form's EditText currently shows it.
        return ((EditText) signing.findViewById(R.id.document_content)).getText().toString();
    }

    static List<View> rows(SigningActivity signing) {
        // The rows are the recycler view's child views as TerminalDriver.children gives them.
        RecyclerView recyclerView = signing.findViewById(R.id.recycler_view);
        return children(recyclerView);
    }

    /** Delete on a signed document of the list deletes it and reloads the list. */
    @Test
    public void deletedDocumentLeavesTheList() throws Exception {
        // The work is signed first, so the list holds exactly one signed document.
        String workUuid = TodoDoneTest.work("worker-fitter", -1, "Weld the rails " + UUID.randomUUID());
        FactoryWorkEditActivity desktop = openDesktop(FITTER_PIN);
        signAs(workUuid, "Anna Lepp");
        SigningActivity list = open(desktop, R.id.nav_signing);
        SignedDocument document = WeldevelApp.getRealm().where(SignedDocument.class)
                .equalTo("related_uuid_str", workUuid).findFirst();

        // 3: the list's delete action
        list.fireAction(document, 3);

        // Delete keeps the row in Realm and sets is_deleted on it.
        assertTrue(WeldevelApp.getRealm().where(SignedDocument.class).equalTo("uuid", document.uuid).findFirst().is_deleted);
        // The empty card shows again, which means the reloaded list leaves deleted documents out.
        assertEquals(View.VISIBLE, list.findViewById(R.id.card_view).getVisibility());
    }
}
