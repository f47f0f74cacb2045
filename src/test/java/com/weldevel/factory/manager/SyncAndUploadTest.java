package com.weldevel.factory.manager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.weldevel.backend.BackendServer;
import com.weldevel.core.model.Fileitem;
import com.weldevel.core.model.LastUpdateLedger;
import com.weldevel.core.model.LoggedUser;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Project;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Worktype;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.config.WeldevelConfig;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sync, mutation upload, photo upload and take-todoitem paths against the backend stand-in,
 * running in-process. Volley and loopj hand their answers to the main looper, which is idled
 * while waiting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldevelApp.class)
public class SyncAndUploadTest {

    /**
     * Static so that the static post and get helpers can reach it; it is set again before every
     * test.
     */
    private static String apiUrl;

    private Realm realm;

    @Before
    public void startServer() {
        apiUrl = BackendServer.start();
        // The property is set right after the server starts, and the assertion fails at once if
        // WeldevelConfig.apiUrl does not equal the started server's URL.
        System.setProperty("weldevel.apiUrl", apiUrl);
        assertEquals("the app must be pointed at the stand-in", apiUrl, WeldevelConfig.apiUrl);
        realm = WeldevelApp.getRealm();
    }

    @Test
    public void incrementalSyncStoresSeededRowsThenAsksOnlyForChanges() throws Exception {
        Worker worker = logIn("foreman", "foreman1");
        realm.beginTransaction();
        // Emptying LastUpdateLedger leaves no stored timestamps, so the first sync has none to
        // narrow its request by.
        realm.delete(LastUpdateLedger.class);
        realm.commitTransaction();

        sync();

        assertNotNull(worktype("worktype-2"));
        // worktype-4 belongs to another company and must not be stored by the sync.
        assertNull("another company's row", worktype("worktype-4"));
        int projectStamp = ledger("Project", worker);
        // After the first sync, the stored Project stamp equals project-2's updated_at_timestamp.
        assertEquals(project("project-2").updated_at_timestamp, projectStamp);

        // A row changed here only, and a row changed on the server by another device.
        realm.beginTransaction();
        // Renamed in Realm only, with no MutationRequest, so the server never learns of this
        // change.
        worktype("worktype-2").name = "changed on this device";
        realm.commitTransaction();
        String newName = "Hall roof " + UUID.randomUUID();
        JSONObject mutation = new JSONObject().put("uuid", UUID.randomUUID().toString())
                .put("entity_name", "Project").put("entity_uuid", "project-2")
                .put("mutation_json", new JSONObject().put("uuid", "project-2").put("name", newName).toString());
        // Posted directly with a worker apikey, so the server row changes as if another device had
        // sent it.
        post("flatapi/mutation-request?apikey=apikey-worker", mutation);

        sync();

        assertEquals(newName, project("project-2").name);
        assertTrue(ledger("Project", worker) > projectStamp);
        // The second sync must bring in the server-side rename and move the ledger forward, while
        // leaving the local-only rename in place, which shows that unchanged rows are not
        // downloaded again.
        assertEquals("unchanged rows are not sent again", "changed on this device", worktype("worktype-2").name);
    }

    @Test
    public void localChangeIsAcknowledgedByTheServer() throws Exception {
        Worker worker = logInAndSync("foreman", "foreman1");
        Worktype worktype = worktype("worktype-1");
        int stampBefore = worktype.updated_at_timestamp;
        String newName = "Welding " + UUID.randomUUID();

        // JsonDiff takes the before state when it is constructed, so it must be created before the
        // transaction that renames the type; setObjectAfter then records the new state.
        JsonDiff jsonDiff = new JsonDiff(worktype, "Worktype");
        realm.beginTransaction();
        worktype.name = newName;
        realm.commitTransaction();
        jsonDiff.setObjectAfter(worktype);
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

        MutationRequest request = null;
        // Keeps the last request whose JSON holds the new name.
        for (MutationRequest candidate : realm.where(MutationRequest.class).equalTo("entity_uuid", "worktype-1").findAll()) {
            if (candidate.mutation_json.contains(newName)) {
                request = candidate;
            }
        }
        assertNotNull(request);
        // Copied into a final variable so the lambda can use it.
        final MutationRequest stored = request;
        // The id becomes positive once the server has acknowledged the request, and the larger
        // updated_at_timestamp shows that the server's answer was written back into the local row.
        waitFor(() -> stored.id > 0);
        assertTrue("the server's copy was updated", worktype.updated_at_timestamp > stampBefore);
    }

    @Test
    public void uploadedPhotoGetsItsStoragePath() throws Exception {
        Worker worker = logInAndSync("foreman", "foreman1");
        Workdone workdone = realm.where(Workdone.class).equalTo("uuid", "workdone-1").findFirst();
        File photo = File.createTempFile("photo", ".jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            // Four bytes are written, so the length read back from the server shows that the whole
            // file arrived.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }

        // As CameraAwareActivity does after a capture.
        Fileitem draft = FileitemManager.getInstance().createDraft(photo, worker);
        // copyFromRealm returns an unmanaged copy, so the setters below can change it without
        // opening a transaction.
        Fileitem uploadable = realm.copyFromRealm(draft);
        uploadable.setIs_draft(false);
        uploadable.setMime_type("image/jpeg");
        uploadable.setCategory_key("image");
        uploadable.setWorker(worker);
        uploadable.setCompany(worker.getCompany());
        // Links the file to workdone-1 before the upload starts.
        FileitemManager.getInstance().saveAndBroadcast(uploadable, workdone);
        SyncManager.getInstance().uploadFileitem(uploadable, worker);

        Fileitem stored = realm.where(Fileitem.class).equalTo("uuid", uploadable.getUuid()).findFirst();
        // stored is a managed object, so storage_path appears on it as soon as the upload answer
        // is saved.
        waitFor(() -> stored.storage_path != null);
        assertEquals(4, get(stored.storage_path + "?apikey=" + worker.getApikey()).length);
    }

    @Test
    public void takenPlanitemIsAssignedToTheWorker() throws Exception {
        Worker worker = logInAndSync("worker", "worker1");
        Planitem planitem = realm.where(Planitem.class).equalTo("uuid", "planitem-3").findFirst();
        // planitem-3 starts without a worker, so any worker set afterwards comes from the take
        // request.
        assertNull(planitem.worker);

        new TakeTodoitemManager().sendRequest(WeldevelApp.getContext(), worker, "Planitem", "planitem-3");

        waitFor(() -> planitem.worker != null);
        assertEquals(worker.uuid, planitem.worker.uuid);
    }

    // -------------------------------------------------------------------------------------

    /** Stores the server's login answer and the LoggedUser row, as logWorkerIn does. */
    private Worker logIn(String username, String password) throws Exception {
        byte[] answer = post("flatapi/login", new JSONObject().put("username", username).put("password", password));
        realm.beginTransaction();
        // The login answer is stored as a Worker row, and the LoggedUser row with the fixed uuid
        // LOGGED_USER is pointed at it; createOrUpdate replaces any row left by an earlier login.
        Worker worker = realm.createOrUpdateObjectFromJson(Worker.class, new String(answer, StandardCharsets.UTF_8));
        LoggedUser loggedUser = realm.createOrUpdateObjectFromJson(LoggedUser.class, "{uuid:\"LOGGED_USER\"}");
        loggedUser.worker = worker;
        realm.commitTransaction();
        return worker;
    }

    private Worker logInAndSync(String username, String password) throws Exception {
        Worker worker = logIn(username, password);
        sync();
        return worker;
    }

    /** An incremental sync for the logged worker, as LoadingActivity starts it. */
    private void sync() throws Exception {
        // A one-element array lets the listener lambda set a flag that the wait can read.
        final boolean[] finished = {false};
        SyncManager syncManager = new SyncManager(realm);
        syncManager.setSyncfinishListener(() -> finished[0] = true);
        syncManager.executeIncrementalSyncForLoggedWorker();
        waitFor(() -> finished[0]);
    }

    private Worktype worktype(String uuid) {
        return realm.where(Worktype.class).equalTo("uuid", uuid).findFirst();
    }

    private Project project(String uuid) {
        return realm.where(Project.class).equalTo("uuid", uuid).findFirst();
    }

    private int ledger(String entityName, Worker worker) {
        // Throws NullPointerException when no ledger row exists for this entity name and worker.
        return realm.where(LastUpdateLedger.class).equalTo("entity_name", entityName)
                .equalTo("worker.uuid", worker.uuid).findFirst().last_timestamp;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives the server 20 seconds; fail throws, which ends the loop when the time runs out.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("no answer in time");
            }
            // Idling the main looper delivers the Volley and loopj answers queued there, and the
            // short sleep gives the server threads time to work between checks.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static byte[] post(String path, JSONObject body) throws Exception {
        // Plain HttpURLConnection bypasses the app's own clients, so these calls act independently
        // of the code under test.
        HttpURLConnection connection = (HttpURLConnection) new URL(apiUrl + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return read(connection);
    }

    private static byte[] get(String path) throws Exception {
        return read((HttpURLConnection) new URL(apiUrl + path).openConnection());
    }

    private static byte[] read(HttpURLConnection connection) throws Exception {
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, connection.getResponseCode());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            // Stops when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        return bytes.toByteArray();
    }

    /** The periodic tasks run on the Realm they are handed, and open none of their own. */
    @Test
    public void periodicTasksUseTheGivenRealm() {
        Realm given = RealmForWeldevel.getRealmNewInstance();
        // The count of open global instances is taken before getInstance, so an equal count
        // afterwards shows that no Realm was opened.
        int open = Realm.getGlobalInstanceCount(Realm.getDefaultConfiguration());

        assertSame(given, PeriodicTaskManager.getInstance(given).getRealm());
        assertEquals(open, Realm.getGlobalInstanceCount(Realm.getDefaultConfiguration()));
        // The test closes the Realm it opened itself.
        given.close();
    }
}
