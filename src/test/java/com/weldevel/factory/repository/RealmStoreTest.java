/*
 * Checks how rows written through Realm reach the repositories, and how a cancelled transaction
 * undoes a save. Each test opens the app's Realm, writes inside one transaction, commits, then
 * reads through a repository built for a worker that already exists in the Realm. The workdone
 * helper builds the JSON for each import. The JSON nests the worker and the company, so one
 * createOrUpdateObjectFromJson call upserts the Workdone, its worker, the company and one material
 * usage, all by key.
 */
package com.weldevel.factory.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Synced rows reach the repositories through Realm's JSON import, link-path queries and detached
 * copies; a failed form save is undone by cancelling its transaction.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldevelApp.class)
public class RealmStoreTest {

    /** A synced Workdone row as the server sends it, its worker and company nested. */
    private static String workdone(String uuid, String worker, String company, int start, int stop) {
        // Built by plain concatenation with no escaping, so ids must hold no quotes. Names are the
        // key with F, L or N in front, which is why company c-a reads back as Nc-a. The single
        // material usage gets the uuid plus -mu and amount 2.5.
        return "{\"uuid\":\"" + uuid + "\",\"start_timestamp\":" + start + ",\"stop_timestamp\":" + stop
                + ",\"worker\":{\"uuid\":\"" + worker + "\",\"firstname\":\"F" + worker + "\",\"lastname\":\"L" + worker
                + "\",\"company\":{\"uuid\":\"" + company + "\",\"name\":\"N" + company + "\"}}"
                + ",\"material_usages\":[{\"uuid\":\"" + uuid + "-mu\",\"amount\":2.5}]}";
    }

    /**
     * Rows wd-a and wd-b are finished rows of company c-a, wd-c belongs to company c-b, and wd-d
     * is still running. Only the first two are expected, ordered by start descending: 300 before
     * 100.
     */
    @Test
    public void syncedRowsAreListedByCompanyNewestFirstAsDetachedCopies() {
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        realm.createOrUpdateObjectFromJson(Workdone.class, workdone("wd-a", "w-a1", "c-a", 100, 200));
        realm.createOrUpdateObjectFromJson(Workdone.class, workdone("wd-b", "w-a2", "c-a", 300, 400));
        realm.createOrUpdateObjectFromJson(Workdone.class, workdone("wd-c", "w-b1", "c-b", 500, 600));
        // A stop_timestamp of 0 marks work still running, so this row of the worker's own company
        // is left out.
        realm.createOrUpdateObjectFromJson(Workdone.class, workdone("wd-d", "w-a1", "c-a", 700, 0));
        realm.commitTransaction();
        Worker worker = realm.where(Worker.class).equalTo("uuid", "w-a1").findFirst();

        // The worker is w-a1, yet wd-b of worker w-a2 is listed, so the list covers the worker's
        // whole company and not only the worker's rows.
        List<Workdone> rows = new WorkdoneRepository(worker).getAllCompanyFinishedWorkdones();

        assertEquals(2, rows.size());
        assertEquals("wd-b", rows.get(0).uuid);
        assertEquals("wd-a", rows.get(1).uuid);
        // The returned rows are unmanaged copies: nested links still read without the Realm.
        // Writing 999 to the copy leaves the stored row untouched, and a fresh getByUuid still
        // reads 100.
        Workdone copy = rows.get(1);
        assertFalse(RealmObject.isManaged(copy));
        assertEquals("Nc-a", copy.worker.company.name);
        assertEquals(Double.valueOf(2.5), copy.material_usages.get(0).amount);
        copy.start_timestamp = 999;
        assertEquals(100, new WorkdoneRepository(worker).getByUuid("wd-a").start_timestamp);
    }

    /**
     * Re-importing under the same uuid updates in place. An absent field (start_timestamp,
     * lastname, company) keeps its value, an explicit null clears firstname, the nested worker is
     * matched by key rather than duplicated, and an empty array empties the usages.
     */
    @Test
    public void reimportKeepsAbsentFieldsClearsNullsAndUpsertsLinksByKey() {
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        // The managed object returned by the import is kept to compare identity with what the
        // repository returns later.
        Workdone stored = realm.createOrUpdateObjectFromJson(Workdone.class, workdone("wd-r", "w-r", "c-r", 10, 20));
        Worker worker = stored.worker;
        // Keys unquoted as in the app's own literals; the worker is named by key only.
        realm.createOrUpdateObjectFromJson(Workdone.class,
                "{uuid:\"wd-r\",stop_timestamp:30,worker:{uuid:\"w-r\",firstname:null},material_usages:[]}");
        try {
            // Runs inside the still-open transaction. The exception is caught, so the commit below
            // still stores the earlier re-import.
            realm.createOrUpdateObjectFromJson(Workdone.class, "{\"stop_timestamp\":40}");
            fail("a row without its primary key is refused");
        } catch (IllegalArgumentException expected) {
        }
        realm.commitTransaction();

        Workdone row = new WorkdoneRepository(worker).getByUuid("wd-r");
        // Unlike the company list, getByUuid is expected to hand back the very managed object the
        // import returned.
        assertSame(stored, row);
        assertEquals(10, row.start_timestamp);
        assertEquals(30, row.stop_timestamp);
        assertSame(worker, row.worker);
        assertNull(worker.firstname);
        assertEquals("Lw-r", worker.lastname);
        assertEquals("c-r", worker.company.uuid);
        assertTrue(row.material_usages.isEmpty());
        // After both imports exactly one Worker row carries key w-r.
        assertEquals(1, realm.where(Worker.class).equalTo("uuid", "w-r").findAll().size());
    }

    /**
     * The draft's fields are set and a stray row is created inside one transaction, which is then
     * cancelled. Both the field changes and the new row must vanish.
     */
    @Test
    public void cancelledSaveLeavesTheDraftAsItWas() {
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        // createObject takes the primary key value and needs an open write transaction, hence the
        // transaction around it.
        Worker worker = realm.createObject(Worker.class, "w-fuel");
        realm.commitTransaction();
        FuelFillingRepository repository = new FuelFillingRepository(worker);
        FuelFilling draft = repository.getOrCreateDraft();

        // As FuelFillingPresenterImpl.saveFormData does when a number does not parse.
        realm.beginTransaction();
        // The writes go through the managed draft itself, so cancelTransaction rolls back the same
        // object the test keeps reading.
        draft.realmSet$kilometers(120);
        draft.realmSet$is_draft(false);
        realm.createObject(FuelFilling.class, "ff-stray");
        realm.cancelTransaction();

        assertTrue(draft.is_draft);
        assertEquals(0, draft.kilometers);
        // Because is_draft is back to true, the repository finds this draft again instead of
        // creating a second one.
        assertSame(draft, repository.getOrCreateDraft());
        assertNull(repository.getByUuid("ff-stray"));
    }
}
