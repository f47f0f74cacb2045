/*
 * Writes one plan row from JSON inside a Realm write transaction, with its worker, that worker's
 * company, its worktype and its material usages nested. It then reads the row back through a query
 * that crosses links and checks each linked value.
 */
package com.weldevel.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.factory.WeldevelApp;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A synced plan row lands in the models with its links, as the todo list reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldevelApp.class)
public class PlanitemImportTest {

    @Test
    public void importsAPlanWithNestedLinks() {
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        // createOrUpdateObjectFromJson builds the nested worker, company, worktype and material
        // usage objects from the embedded JSON objects and the list.
        realm.createOrUpdateObjectFromJson(Planitem.class, "{\"uuid\":\"p1\",\"id\":7,\"planned_start_timestamp\":1600000000,"
                + "\"worker\":{\"uuid\":\"w1\",\"firstname\":\"Ann\",\"company\":{\"uuid\":\"c1\",\"name\":\"Farm\"}},"
                + "\"worktype\":{\"uuid\":\"wt1\",\"name\":\"Sowing\"},"
                + "\"material_planned_usages\":[{\"uuid\":\"mpu1\",\"amount\":2.5,\"material\":{\"uuid\":\"m1\",\"name\":\"Seed\"}}]}");
        realm.commitTransaction();

        // The query follows plan → worker → company, so it finds the plan only if the nested links
        // were stored.
        Planitem plan = realm.where(Planitem.class).equalTo("worker.company.uuid", "c1").findFirst();

        assertEquals(7, plan.id);
        assertSame(realm.where(Worker.class).equalTo("uuid", "w1").findFirst(), plan.realmGet$worker());
        assertEquals("Sowing", plan.getWorktytpe().getDisplayName());
        assertEquals("Seed", plan.realmGet$material_planned_usages().get(0).material.name);
        // The start-of-day date is expected to come from planned_start_timestamp, here 1600000000,
        // via ConversionHelper.
        assertEquals(ConversionHelper.getStartOfDayDate(1600000000), plan.getStartOfDayDate());
    }
}
