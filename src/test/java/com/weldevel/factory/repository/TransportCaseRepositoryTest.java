/*
 * Checks TransportCaseRepository's list and draft queries for one worker. Rows are created with
 * the add helper inside one transaction, then read through a repository built for a worker that
 * already exists in the Realm.
 */
package com.weldevel.factory.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weldevel.core.model.TransportCase;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The transport list and its draft rest on the repository's per-worker queries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldevelApp.class)
public class TransportCaseRepositoryTest {

    /**
     * Creates a managed TransportCase under the given primary key and links it to the worker. The
     * caller must hold an open write transaction, since createObject and the field writes need
     * one. The row is returned so a test can set one more flag on it before committing.
     */
    private static TransportCase add(Realm realm, String uuid, Worker worker, int time) {
        TransportCase row = realm.createObject(TransportCase.class, uuid);
        row.worker = worker;
        row.transport_time_timestamp = time;
        return row;
    }

    /**
     * Seven rows, but only the worker's three plain ones are listed. The deleted, archived and
     * draft rows and the other worker's row are skipped even though their times, 4000 to 7000, are
     * the newest. The rest sort by transport time descending: 3000, 2000, 1000.
     */
    @Test
    public void listsTheWorkersSavedTransportsNewestFirst() {
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        Worker worker = realm.createObject(Worker.class, "w-list");
        Worker other = realm.createObject(Worker.class, "w-other");
        add(realm, "tc-old", worker, 1000);
        add(realm, "tc-new", worker, 3000);
        add(realm, "tc-mid", worker, 2000);
        // The flag is set on the returned managed row before the commit, inside the same
        // transaction.
        add(realm, "tc-deleted", worker, 4000).is_deleted = true;
        add(realm, "tc-archived", worker, 5000).is_archived = true;
        add(realm, "tc-draft", worker, 6000).is_draft = true;
        add(realm, "tc-other", other, 7000);
        realm.commitTransaction();

        List<TransportCase> list = new TransportCaseRepository(worker).getList();

        assertEquals(3, list.size());
        assertEquals("tc-new", list.get(0).uuid);
        assertEquals("tc-mid", list.get(1).uuid);
        assertEquals("tc-old", list.get(2).uuid);
    }

    /**
     * The first call creates a draft linked to the worker. The second returns the same uuid
     * instead of a new draft, and getByUuid finds that managed draft.
     */
    @Test
    public void reusesTheWorkersOpenDraft() {
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        Worker worker = realm.createObject(Worker.class, "w-draft");
        realm.commitTransaction();
        TransportCaseRepository repository = new TransportCaseRepository(worker);

        TransportCase draft = repository.getOrCreateDraft();

        assertTrue(draft.is_draft);
        assertSame(worker, draft.worker);
        assertEquals(draft.uuid, repository.getOrCreateDraft().uuid);
        assertSame(draft, repository.getByUuid(draft.uuid));
    }
}
