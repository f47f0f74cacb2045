/*
 * Mutable usage record for one entity under one attribute type. It holds a use count and the
 * latest use timestamp, and both start at zero.
 */
package com.weldevel.factory.classes.listbuilder;

public class StatsItem {
    private int attributeType;
    private int entityUuid;
    private int timesUsed = 0;
    private int lastUsedTimestamp = 0;

    public StatsItem(String i_entityUuid, int i_attributeType) {
    }

    /**
     * Keeps the maximum seen. After 100, a call with 90 leaves 100, a call with 120 raises it, and
     * an equal value changes nothing.
     */
    public void updateLastUsedTimestampIfLarger(int i_timestamp) {
        if (i_timestamp > lastUsedTimestamp) {
            this.lastUsedTimestamp = i_timestamp;
        }
    }

    public void increaseTimesUsed() {
        // Plain int increment, with no upper bound check.
        timesUsed++;
    }

    public int getTimesUsed() {
        return timesUsed;
    }

    /**
     * Overwrites the counter outright, unlike increaseTimesUsed.
     */
    public void setTimesUsed(int i_timesUsed) {
        this.timesUsed = i_timesUsed;
    }

    public int getLastUsedTimestamp() {
        return lastUsedTimestamp;
    }

    /**
     * Sets the value unconditionally, including values lower than the current one.
     */
    public void setLastUsedTimestamp(int i_lastUsedTimestamp) {
        this.lastUsedTimestamp = i_lastUsedTimestamp;
    }

    public int getEntityUuid() {
        return entityUuid;
    }

    public void setEntityUuid(int i_entityUuid) {
        this.entityUuid = i_entityUuid;
    }

    public int getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(int i_attributeType) {
        this.attributeType = i_attributeType;
    }
}
