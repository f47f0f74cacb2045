package com.weldevel.factory.classes;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.weldevel.core.helper.DurationSnippet;

import java.util.ArrayList;
import java.util.Date;

/**
 * Uses a Handler and Runnable to periodically refresh all registered
 * clock faces with the time elapsed since their start timestamp.
 */
public final class TimeTickerClock {

    /**
     * start of the displayed elapsed duration
     */
    private int startUnixTimestamp;

    private int minusSeconds = 0;

    /**
     *
     * visual part of the clock
     */
    private TextView clockFace;

    private String format;

    /**
     * Static: one tick interval in milliseconds shared by all clocks, set by start.
     */
    static private long refreshStep;

    //Handler that drives the periodic refresh
    static private Handler handler = new Handler();
    /**
     * Registry keyed by TextView identity; registerClock keeps each face in it at most once.
     */
    static private ArrayList<TimeTickerClock> clocks = new ArrayList<>();


    //refreshes all clocks and schedules the next tick
    static private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            for(TimeTickerClock ttc : clocks) {
                showActualTimeDate(ttc);
            }
            // Reschedules itself, so ticking goes on until stop() removes it. Ticks run on the
            // looper of the thread that initialized this class.
            handler.postDelayed(this, refreshStep);
        }
    };
    
    private TimeTickerClock(TextView clockFace, String format, int startUnixTimestamp) {
        this.clockFace = clockFace;
        this.format = format;
        this.startUnixTimestamp = startUnixTimestamp;
    }

    /** this is called to immediately refresh clock face on time of invoking
     * it is useful, if after change of something, we cant wait for next tick
     *
     * */
    static public void showClockDisplay() {

        for(TimeTickerClock ttc : clocks) {
            showActualTimeDate(ttc);
        }
    }

    // index of the clock shown on the given face, or -1
    static private int indexOfClock(TextView clockFace) {
        for(int i = 0; i < clocks.size(); i++) {
            if(clocks.get(i).clockFace == clockFace) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Re-registering a known face updates only its format and keeps the original start timestamp.
     * Returns false only for a null face.
     */
    static public boolean registerClock(TextView clockFace, String format, int startUnixTimestamp) {
        if(clockFace == null) {
            return false;
        }
        int index = indexOfClock(clockFace);
        if(index >= 0) {
            clocks.get(index).format = format;
            return true;
        } else {
            clocks.add(new TimeTickerClock(clockFace, format, startUnixTimestamp));
            return true;
        }
    }

    /**
     * Returns false for a null face or one that is not registered.
     */
    static public boolean unRegisterClock(TextView clockFace) {
        if(clockFace == null) {
            return false;
        }
        int index = indexOfClock(clockFace);
        if(index >= 0) {
            clocks.remove(index);
            return true;
        } else {
            return false;
        }
    }

    static public void showActualTimeDate(TimeTickerClock ttc) {

        if(ttc.clockFace == null) {
            return;
        }
        // Faces that are not VISIBLE are skipped, so they keep stale text until they are visible
        // and the next refresh comes.
        if(ttc.clockFace.getVisibility() != View.VISIBLE) {
            return;
        }

        Date actualDate = new Date();

        // Seconds since the epoch, truncated to int, the same unit as startUnixTimestamp.
        int actualUnixTimestamp = (int)(actualDate.getTime()/1000);

        String elapsed = DurationSnippet.getHourMinuteSecondString(
                ttc.getStartUnixTimestamp(),
                actualUnixTimestamp);

        ttc.clockFace.setText(elapsed);
    }

    /**
     * Removing any pending task first means repeated start calls never run two tick chains. The
     * first tick runs at once.
     */
    static public void start(long refreshStep) {
        TimeTickerClock.refreshStep = refreshStep;
        handler.removeCallbacks(mUpdateTimeTask);
        handler.postDelayed(mUpdateTimeTask, 0);
    }

    static public void stop() {
        handler.removeCallbacks(mUpdateTimeTask);
    }

    public int getStartUnixTimestamp() {
        return startUnixTimestamp;
    }

    /**
     * The new start shows on the next tick or on showClockDisplay.
     */
    public void setStartUnixTimestamp(int startUnixTimestamp) {
        this.startUnixTimestamp = startUnixTimestamp;
    }
}
