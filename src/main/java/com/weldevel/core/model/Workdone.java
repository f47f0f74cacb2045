/*
 * Persisted Realm record of one work entry. It holds who did the work, the parameter objects it
 * was booked against, start and stop times, odometer and position readings, and a pause log.
 * Elapsed time runs from start_timestamp to either stop_timestamp or the current time, minus
 * pause_total_duration. Pauses are stored in pause_str as alternating start and stop epoch
 * seconds; startPause and stopPause decide what to append from whether the number of parsed
 * entries is even or odd. stopWorkdone closes any open pause before it sets the stop time, so the
 * total is final when the entry ends.
 */
package com.weldevel.core.model;

import com.weldevel.core.helper.TimeUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Implementing ParameterSource lets another record copy this entry's eight parameter references
 * through cloneParameters.
 */
public class Workdone extends RealmObject implements ParameterSource {

    @PrimaryKey
    public String uuid;
    @Index
    public int id;

    @Index
    public int updated_at_timestamp;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;


    /**
     * Sum in seconds of the closed pauses only, rewritten solely by stopPause; a pause still in
     * progress is added on the fly by getCalculatedTotalPauseDuration.
     */
    public int pause_total_duration;
    /**
     * Set to true by startPause and to false by stopPause; getCalculatedTotalPauseDuration only
     * counts an open pause while this is true.
     */
    public boolean is_paused;

    /**
     * Semicolon separated pause start and stop timestamps
     * pause_str => 1585047505;1585047508;1585047511
     */
    public String pause_str;


    public Worker worker;


    public Facility main_facility;
    public Facility secondary_facility;

    public Worktype worktype;

    public Customer customer;

    public Workobject workobject;

    public Project project;

    public MaintenanceUnit maintenance_unit;

    public CostAccount cost_account;

    public RealmList<WorkdonePicture> workdone_pictures;


    public String device_uuid;
    public Double hectares_served;
    public String description;
    public String description_extended;
    public Planitem planitem;

    public Integer fuel_consumption;
    
    /**
     * Zero means the entry has not been stopped yet, and getDuration then measures up to the
     * current time.
     */
    public int stop_timestamp;
    public int start_timestamp;
    public double start_device_odometer;
    public double stop_device_odometer;

    public Double start_latitude;
    public Double start_longitude;

    public Double stop_latitude;
    public Double stop_longitude;


    public Double main_facility_start_hour;
    public Double main_facility_stop_hour;


    public Boolean is_manual_entry;
    public Boolean is_unfinished;
    public Boolean is_agrifield_finished;
    public Boolean is_approved;

    public Double kilometer_start;
    public Double kilometer_stop;

    public Company company;

    public RealmList<MaterialUsage> material_usages;

    public int notification_long_work_created_at;
    public int notification_long_pause_created_at;

    /**
     * pause_str is left null here; getPauseStringAsTimestampArray treats null as an empty pause
     * log. is_agrifield_finished starts as true while is_unfinished, is_approved and
     * is_manual_entry start as false.
     */
    public Workdone() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;

        this.start_timestamp = 0;
        this.stop_timestamp = 0;
        this.is_paused = false;
        this.pause_total_duration = 0;
        this.is_agrifield_finished = true;
        this.is_unfinished = false;

        this.start_device_odometer = 0;
        this.stop_device_odometer = 0;

        this.notification_long_work_created_at = 0;
        this.notification_long_pause_created_at = 0;

        this.is_approved = false;

        this.is_manual_entry = false;
    }

    /**
     * Returns elapsed seconds minus closed pauses. For example, start 1000, stop 1600 and pauses
     * 100 give 500. A pause still open is not subtracted, because pause_total_duration only
     * changes when a pause is closed.
     */
    public int getDuration() {
        int stop = TimeUtils.getCurrentTimestamp();
        if (stop_timestamp != 0) {
            stop = stop_timestamp;
        }
        int duration = stop - start_timestamp;

        // The pause total is only subtracted when it is positive and smaller than the span. With
        // start 1000, stop 1600 and pauses of 700, the result stays 600 rather than becoming
        // negative.
        if (pause_total_duration > 0 && pause_total_duration < duration) {
            duration -= pause_total_duration;
        }
        return duration;
    }

    /**
     * Adds pause_total_duration back onto getDuration. When the pause total was not subtracted
     * there (it was at least the span), the pauses are counted twice.
     */
    public int getDurationWithoutPauses() {
        return getDuration() + pause_total_duration;
    }

    // region - implement ParameterSource
    @Override
    public Worktype getWorktytpe() {
        return this.worktype;
    }

    @Override
    public Facility getMainFacility() {
        return this.main_facility;
    }

    @Override
    public Facility getSecondaryFacility() {
        return this.secondary_facility;
    }

    @Override
    public Customer getCustomer() {
        return this.customer;
    }

    @Override
    public MaintenanceUnit getMaintenanceUnit() {
        return this.maintenance_unit;
    }

    @Override
    public Workobject getWorkobject() {
        return this.workobject;
    }

    @Override
    public CostAccount getCostAccount() {
        return this.cost_account;
    }

    @Override
    public Project getProject() {
        return this.project;
    }
    //endregion

    public void cloneParameters(ParameterSource source) {
        // Every reference is overwritten, including with null when the source has none. worker,
        // planitem, company and the timing fields are left untouched.
        this.worktype = source.getWorktytpe();
        this.main_facility = source.getMainFacility();
        this.secondary_facility = source.getSecondaryFacility();
        this.project = source.getProject();
        this.cost_account = source.getCostAccount();
        this.workobject = source.getWorkobject();
        this.customer = source.getCustomer();
        this.maintenance_unit = source.getMaintenanceUnit();
    }

    public void stopWorkdone() {
        // The current time in whole epoch seconds, truncated to int.
        stopWorkdone((int) (new java.util.Date().getTime()/1000));
    }

    public void stopWorkdone(int stop_timestamp) {
        // The open pause must be closed first so that pause_total_duration includes it before the
        // entry counts as stopped.
        stopPause();
        this.stop_timestamp = stop_timestamp;
    }

    public int[] getPauseStringAsTimestampArray() {
        // Normalising the field here also matters to startPause and stopPause, which concatenate
        // onto pause_str after calling this method; otherwise a null field would become the text
        // "null" followed by the new timestamp.
        if(pause_str == null) { pause_str = ""; }
        if(pause_str.equals("null")) { pause_str = ""; }
        ArrayList<Integer> pauseTimestampList = new ArrayList<>();
        // An empty string splits into one empty token, which fails to parse below, so an empty log
        // yields an empty array.
        String[] splitted = pause_str.split(";");
        for(String timestampStr:splitted) {
            if(timestampStr == null) { continue; }
            try {
                // Tokens that are not integers are dropped silently, so the parity checks in
                // startPause and stopPause see only the numeric entries.
                pauseTimestampList.add(Integer.parseInt(timestampStr));
            } catch (NumberFormatException ex) {}
        }

        // The boxed list is copied element by element into a primitive array of the same length.
        int[] result = new int[pauseTimestampList.size()];
        int i = 0;
        Iterator<Integer> it = pauseTimestampList.iterator();
        while(it.hasNext()){
            result[i++]=it.next();
        }
        return result;
    }

    public void startPause() {
        int timeAsTimestamp = (int)(new java.util.Date().getTime()/1000);
        // An even count, including zero, means every pause is closed, so a new start may be
        // appended. An odd count means a pause is already open, and the call then does nothing.
        int[] pauseTimestamps = getPauseStringAsTimestampArray();

        if(pauseTimestamps.length % 2 == 0) {
            // The separator is only added between entries, so the first pause produces a single
            // bare number.
            if(pauseTimestamps.length > 0) { pause_str = pause_str + ";"; }
            pause_str = pause_str + String.valueOf(timeAsTimestamp);
            is_paused = true;
        }
    }

    public void stopPause() {
        // The pause log is parsed again from pause_str on each call, so this method and startPause
        // stay consistent with the stored string rather than with is_paused.
        int[] pauseTimestamps = getPauseStringAsTimestampArray();

        // Only an odd count (an open pause) gets a stop time appended. With an even count, calling
        // this is a no-op, which is what lets stopWorkdone call it unconditionally.
        if(pauseTimestamps.length % 2 != 0) {
            int timeAsTimestamp = (int)(new java.util.Date().getTime()/1000);

            pause_str = pause_str + ";" + String.valueOf(timeAsTimestamp);
            is_paused = false;

            // Let's update the Pause Total Duration in seconds
            pauseTimestamps = getPauseStringAsTimestampArray();
            // After the append the count is even, so i+1 is always within bounds. For example,
            // "100;160;200" with stop 260 appended gives 60 + 60 = 120.
            int pause_total_duration_new = 0;
            for(int i = 0; i < pauseTimestamps.length; i+=2) {
                int pauseStart = pauseTimestamps[i];
                int pauseStop = pauseTimestamps[i+1];
                // Pairs whose stop is not after their start add nothing to the total.
                if(pauseStop > pauseStart) {
                    pause_total_duration_new += pauseStop - pauseStart;
                }
            }
            this.pause_total_duration = pause_total_duration_new;

        }
    }

    /***
     * Returns an up to date total pause duration
     */
    public int getCalculatedTotalPauseDuration() {
        // Starts from the closed-pause total and adds the running pause up to now. For example, a
        // stored total of 120, a last start at 300 and now at 350 give 170.
        int total_pause_duration = pause_total_duration;
        if(is_paused) {
            // Getting the duration for now
            int[] pauseTimestamps = getPauseStringAsTimestampArray();

            // Both the flag and an odd entry count are required, so a flag left true with a fully
            // closed log adds nothing.
            if(pauseTimestamps.length > 0 && pauseTimestamps.length % 2 != 0) {
                int UpToNowTimestamp = (int)(new java.util.Date().getTime()/1000);
                total_pause_duration += UpToNowTimestamp - pauseTimestamps[pauseTimestamps.length - 1];
            }
        }
        return total_pause_duration;

    }



    public int getLastPauseDuration() {
        return 0;
    }

    /**
     * These accessors read and write the fields directly, with no conversion or side effects.
     */
    public CostAccount realmGet$cost_account() {
        return cost_account;
    }

    public Customer realmGet$customer() {
        return customer;
    }

    public String realmGet$description() {
        return description;
    }

    public String realmGet$description_extended() {
        return description_extended;
    }

    public Integer realmGet$fuel_consumption() {
        return fuel_consumption;
    }

    public int realmGet$id() {
        return id;
    }

    public boolean realmGet$is_paused() {
        return is_paused;
    }

    public Double realmGet$kilometer_start() {
        return kilometer_start;
    }

    public Double realmGet$kilometer_stop() {
        return kilometer_stop;
    }

    public Facility realmGet$main_facility() {
        return main_facility;
    }

    public Double realmGet$main_facility_start_hour() {
        return main_facility_start_hour;
    }

    public Double realmGet$main_facility_stop_hour() {
        return main_facility_stop_hour;
    }

    public MaintenanceUnit realmGet$maintenance_unit() {
        return maintenance_unit;
    }

    public RealmList<MaterialUsage> realmGet$material_usages() {
        return material_usages;
    }

    public int realmGet$pause_total_duration() {
        return pause_total_duration;
    }

    public Planitem realmGet$planitem() {
        return planitem;
    }

    public Project realmGet$project() {
        return project;
    }

    public Facility realmGet$secondary_facility() {
        return secondary_facility;
    }

    public int realmGet$start_timestamp() {
        return start_timestamp;
    }

    public int realmGet$stop_timestamp() {
        return stop_timestamp;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public Worker realmGet$worker() {
        return worker;
    }

    public Workobject realmGet$workobject() {
        return workobject;
    }

    public Worktype realmGet$worktype() {
        return worktype;
    }

    public void realmSet$company(Company company) {
        this.company = company;
    }

    public void realmSet$cost_account(CostAccount cost_account) {
        this.cost_account = cost_account;
    }

    public void realmSet$customer(Customer customer) {
        this.customer = customer;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$description_extended(String description_extended) {
        this.description_extended = description_extended;
    }

    public void realmSet$device_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public void realmSet$fuel_consumption(Integer fuel_consumption) {
        this.fuel_consumption = fuel_consumption;
    }

    public void realmSet$is_manual_entry(Boolean is_manual_entry) {
        this.is_manual_entry = is_manual_entry;
    }

    public void realmSet$kilometer_start(Double kilometer_start) {
        this.kilometer_start = kilometer_start;
    }

    public void realmSet$kilometer_stop(Double kilometer_stop) {
        this.kilometer_stop = kilometer_stop;
    }

    public void realmSet$main_facility(Facility main_facility) {
        this.main_facility = main_facility;
    }

    public void realmSet$main_facility_start_hour(Double main_facility_start_hour) {
        this.main_facility_start_hour = main_facility_start_hour;
    }

    public void realmSet$main_facility_stop_hour(Double main_facility_stop_hour) {
        this.main_facility_stop_hour = main_facility_stop_hour;
    }

    public void realmSet$maintenance_unit(MaintenanceUnit maintenance_unit) {
        this.maintenance_unit = maintenance_unit;
    }

    public void realmSet$planitem(Planitem planitem) {
        this.planitem = planitem;
    }

    public void realmSet$project(Project project) {
        this.project = project;
    }

    public void realmSet$secondary_facility(Facility secondary_facility) {
        this.secondary_facility = secondary_facility;
    }

    public void realmSet$start_timestamp(int start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public void realmSet$stop_timestamp(int stop_timestamp) {
        this.stop_timestamp = stop_timestamp;
    }

    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }

    public void realmSet$workobject(Workobject workobject) {
        this.workobject = workobject;
    }

    public void realmSet$worktype(Worktype worktype) {
        this.worktype = worktype;
    }

    public Double getKilometerStop() {
        return kilometer_stop;
    }

    public Double getMainFacilityStopHour() {
        return main_facility_stop_hour;
    }

    public int getStartTimestamp() {
        return start_timestamp;
    }

    public String getUuid() {
        return uuid;
    }

    public RealmList<WorkdonePicture> getWorkdone_pictures() {
        return workdone_pictures;
    }

    public Worker getWorker() {
        return worker;
    }
}
