/*
 * Holds per-item list data kept beside a listable entity: last use, use count, distance, and the
 * starred and selected flags. It also formats the distance for display.
 */
package com.weldevel.core.model;

public class ListableEntityData {

    private int lastUsedTimestamp;
    private int timesUsed;
    private double distance;
    private boolean isStarred;
    private boolean isSelected;

    /**
     * Sentinel for an unknown distance; getDistanceDisplayStr compares against it exactly.
     */
    public static final double DISTANCE_NULLVALUE = 100000000;

    public int getLastUsedTimestamp() {
        return lastUsedTimestamp;
    }

    public void setLastUsedTimestamp(int lastUsedTimestamp) {
        this.lastUsedTimestamp = lastUsedTimestamp;
    }

    public int getTimesUsed() {
        return timesUsed;
    }

    public void setTimesUsed(int timesUsed) {
        this.timesUsed = timesUsed;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Truncates toward zero to one decimal place: 12.37 becomes 123.7, then 123, then " #12.3 km".
     * Distances over 100000 print nothing. A new object's distance is 0, so it shows " #0.0 km"
     * until set.
     */
    public String getDistanceDisplayStr() {

        if (this.distance == DISTANCE_NULLVALUE)
            return "";

        // truncated to one decimal place; very large distances are not shown
        double dist_rounded = ((int)(this.distance * 10)) / 10.;
        String dist_disp = " #" + dist_rounded + " km";
        if (dist_rounded > 100000)
            dist_disp = "";

        return dist_disp;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public boolean isStarred() {
        return isStarred;
    }

    public void setStarred(boolean starred) {
        isStarred = starred;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
