/*
 * Holds one brigade row: a worker's id, full name and uuid, the start timestamp and workdone id of
 * the work, the worktype, facility and workobject names, and a selection flag. It is a mutable
 * bean filled through setters. Its identity rests on the worker id alone, so equals and hashCode
 * make sets and list lookups treat two items for the same worker as one.
 */
package com.weldevel.factory.classes.brigade;

public class BrigadeWorkItem {
    private int workerId;
    private String workerFullname;
    private String workerUuid;
    /**
     * Both numeric fields stay 0 until their setters run, so a fresh item reports 0 for its
     * timestamp and workdone id.
     */
    private int startTimestamp = 0;
    private int workdoneId = 0;
    private String worktypeName;
    private String mainFacilityName;
    private String secondaryFacilityName;
    private String workobjectName;
    private boolean isSelected = false;

    public int getWorkerId() {
        return workerId;
    }

    public void setWorkerId(int workerId) {
        this.workerId = workerId;
    }

    public String getWorkerFullname() {
        return workerFullname;
    }

    public void setWorkerFullname(String workerFullname) {
        this.workerFullname = workerFullname;
    }

    public String getWorkerUuid() {
        return workerUuid;
    }

    public void setWorkerUuid(String workerUuid) {
        this.workerUuid = workerUuid;
    }

    public int getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(int startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public int getWorkdoneId() {
        return workdoneId;
    }

    public void setWorkdoneId(int workdoneId) {
        this.workdoneId = workdoneId;
    }

    public String getWorktypeName() {
        return worktypeName;
    }

    public void setWorktypeName(String worktypeName) {
        this.worktypeName = worktypeName;
    }

    public String getMainFacilityName() {
        return mainFacilityName;
    }

    public void setMainFacilityName(String mainFacilityName) {
        this.mainFacilityName = mainFacilityName;
    }

    public String getSecondaryFacilityName() {
        return secondaryFacilityName;
    }

    public void setSecondaryFacilityName(String secondaryFacilityName) {
        this.secondaryFacilityName = secondaryFacilityName;
    }

    public String getWorkobjectName() {
        return workobjectName;
    }

    public void setWorkobjectName(String workobjectName) {
        this.workobjectName = workobjectName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // Null and objects of other classes fail instanceof and give false. Otherwise only worker
        // ids are compared, so an item for worker 7 with workdone id 3 equals one for worker 7
        // with workdone id 5, and names and the selection flag never matter.
        if (o instanceof BrigadeWorkItem) {
            if (((BrigadeWorkItem) o).getWorkerId() == getWorkerId()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Equal items share the worker id, so it is also the hash code.
     */
    @Override
    public int hashCode() {
        return getWorkerId();
    }
}
