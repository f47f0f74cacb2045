package com.weldevel.core.model;

import com.weldevel.core.helper.TimeUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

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


    public int pause_total_duration;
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

    public int getDuration() {
        int stop = TimeUtils.getCurrentTimestamp();
        if (stop_timestamp != 0) {
            stop = stop_timestamp;
        }
        int duration = stop - start_timestamp;

        if (pause_total_duration > 0 && pause_total_duration < duration) {
            duration -= pause_total_duration;
        }
        return duration;
    }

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
        this.worktype = source.getWorktytpe();
        this.main_facility = source.getMainFacility();
        this.secondary_facility = source.getSecondaryFacility();
        this.project = source.getProject();
        this.cost_account = source.getCostAccount();
        this.workobject = source.getWorkobject();
        this.customer = source.getCustomer();
        this.cost_account = source.getCostAccount();
    }

    public void stopWorkdone() {
        stopWorkdone((int) (new java.util.Date().getTime()/1000));
    }

    public void stopWorkdone(int stop_timestamp) {
        stopPause();
        this.stop_timestamp = stop_timestamp;
    }

    public int[] getPauseStringAsTimestampArray() {
        if(pause_str == null) { pause_str = ""; }
        if(pause_str.equals("null")) { pause_str = ""; }
        ArrayList<Integer> pauseStrList = new ArrayList<>();
        String[] splitted = pause_str.split(";");
        for(String tmpStr:splitted) {
            if(tmpStr == null) { continue; }
            try {
                pauseStrList.add((int)Integer.parseInt(tmpStr));
            } catch (NumberFormatException ex) {}
        }

        int[] result = new int[pauseStrList.size()];
        int i = 0;
        Iterator<Integer> it = pauseStrList.iterator();
        while(it.hasNext()){
            result[i++]=it.next();
        }
        return result;
    }

    public void startPause() {
        int timeAsTimestamp = (int)(new java.util.Date().getTime()/1000);
        int[] pauseTimestamps = getPauseStringAsTimestampArray();

        if(pauseTimestamps.length % 2 == 0) {
            if(pauseTimestamps.length > 0) { pause_str = pause_str + ";"; }
            pause_str = pause_str + String.valueOf(timeAsTimestamp);
            is_paused = true;
        }
    }

    public void stopPause() {
        int[] pauseTimestamps = getPauseStringAsTimestampArray();

        if(pauseTimestamps.length % 2 != 0) {
            int timeAsTimestamp = (int)(new java.util.Date().getTime()/1000);

            pause_str = pause_str + ";" + String.valueOf(timeAsTimestamp);
            is_paused = false;

            // Let's update the Pause Total Duration in seconds
            pauseTimestamps = getPauseStringAsTimestampArray();
            int pause_total_duration_new = 0;
            for(int i = 0; i < pauseTimestamps.length; i+=2) {
                int pauseStart = pauseTimestamps[i];
                int pauseStop = pauseTimestamps[i+1];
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
        int total_pause_duration = pause_total_duration;
        if(is_paused) {
            // Getting the duration for now
            int[] pauseTimestamps = getPauseStringAsTimestampArray();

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

}
