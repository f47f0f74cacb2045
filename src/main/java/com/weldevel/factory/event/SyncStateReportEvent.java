/*
 * Reports sync progress as a total count and a done count, and logs both at debug level when
 * created. isSyncEnded compares the two counts to tell whether the sync has finished.
 */
package com.weldevel.factory.event;

import com.weldevel.core.helper.LogHelper;

public class SyncStateReportEvent {

    private int totalCount;
    private int doneCount;

    public SyncStateReportEvent(int totalCount, int doneCount) {
        setTotalCount(totalCount);
        setDoneCount(doneCount);
        LogHelper.d("SyncStateReportEvent",
                "lifecycle, SyncStateReportEvent constructor ... totalCount=" + totalCount + ", doneCount=" + doneCount);
    }

    /**
     * The info text goes only to the debug log and is not stored on the event.
     */
    public SyncStateReportEvent(int totalCount, int doneCount, String info) {
        setTotalCount(totalCount);
        setDoneCount(doneCount);
        LogHelper.d("SyncStateReportEvent",
                "SyncStateReportEvent constructor ... totalCount="+totalCount+", doneCount="+doneCount+", info="+info);
    }

    /**
     * True once done reaches or passes total, for example 10 of 10 or 12 of 10. With a total of 0,
     * any non-negative done count already counts as ended.
     */
    public boolean isSyncEnded() {
        return doneCount >= totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }
}
