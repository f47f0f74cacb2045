/*
 * Provides one shared location manager, created lazily by getInstance, whose last-location query
 * returns null and whose interval query returns 0, while its GPS state, position update and
 * location request methods have empty bodies.
 */
package com.weldevel.factory.manager;

import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.Workdone;

public class BackgroundGeolocationManager {

    public static String TAG = "BackgroundGeolocationManager";
    private static BackgroundGeolocationManager instance;

    private BackgroundGeolocationManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BackgroundGeolocationManager getInstance() {
        if (BackgroundGeolocationManager.instance == null) {
            BackgroundGeolocationManager.instance = new BackgroundGeolocationManager();
        }
        return BackgroundGeolocationManager.instance;
    }

    public DeviceLocation getLastRegisteredLocation() {
        return null;
    }

    public int getLowestGpsIntervalInMinutesForOngoingWorks() {
        return 0;
    }

    public void handleGpsState() {
    }

    public void updateLastPosition() {
    }

    public void requestLastLocationValues(Workdone workdone, int actionAfterLocationUpdate) {
    }

}
