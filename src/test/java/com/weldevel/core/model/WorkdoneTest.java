/*
 * Drives a Workdone through pause and stop using timestamps around the current time. It also
 * checks that cloning an active parameters bundle carries all eight parameters over by reference.
 */
package com.weldevel.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weldevel.core.helper.TimeUtils;

import org.junit.Test;

/** Pause, stop and parameter rules of a running work (punch clock). */
public class WorkdoneTest {

    @Test
    public void stopClosesTheOpenPauseAndLeavesPausesOutOfTheDuration() {
        int now = TimeUtils.getCurrentTimestamp();
        Workdone workdone = new Workdone();
        // Work began an hour ago and holds one closed pause of 600 s, from 1800 to 1200 s ago;
        // pause_str lists the pause boundaries separated by ";".
        workdone.start_timestamp = now - 3600;
        workdone.pause_str = (now - 1800) + ";" + (now - 1200);

        // A second startPause while already paused adds nothing: the array grows from two entries
        // to three, not four.
        workdone.startPause();
        workdone.startPause();
        assertTrue(workdone.is_paused);
        assertEquals(3, workdone.getPauseStringAsTimestampArray().length);

        // Stopping while paused appends the open pause's end, giving four entries, and clears
        // is_paused.
        workdone.stopWorkdone(now + 1);

        assertFalse(workdone.is_paused);
        assertEquals(now + 1, workdone.stop_timestamp);
        assertEquals(4, workdone.getPauseStringAsTimestampArray().length);
        // The pause total is the closed 600 s plus the open pause up to the stop at now + 1; the
        // range allows for the clock moving on after now was read.
        assertTrue(workdone.pause_total_duration >= 600 && workdone.pause_total_duration <= 602);
        // Duration is stop − start = 3601 s, less the pause total.
        assertEquals(3601 - workdone.pause_total_duration, workdone.getDuration());
    }

    @Test
    public void cloneParametersCopiesEveryParameter() {
        ActiveParametersBundle bundle = new ActiveParametersBundle();
        bundle.worktype = new Worktype();
        bundle.main_facility = new Facility();
        bundle.secondary_facility = new Facility();
        bundle.project = new Project();
        bundle.customer = new Customer();
        bundle.workobject = new Workobject();
        bundle.maintenance_unit = new MaintenanceUnit();
        bundle.cost_account = new CostAccount();

        Workdone workdone = new Workdone();
        workdone.cloneParameters(bundle);

        // assertSame: the Workdone holds the bundle's own objects, not copies.
        assertSame(bundle.worktype, workdone.getWorktytpe());
        assertSame(bundle.main_facility, workdone.getMainFacility());
        assertSame(bundle.secondary_facility, workdone.getSecondaryFacility());
        assertSame(bundle.project, workdone.getProject());
        assertSame(bundle.customer, workdone.getCustomer());
        assertSame(bundle.workobject, workdone.getWorkobject());
        assertSame(bundle.maintenance_unit, workdone.getMaintenanceUnit());
        assertSame(bundle.cost_account, workdone.getCostAccount());
    }
}
