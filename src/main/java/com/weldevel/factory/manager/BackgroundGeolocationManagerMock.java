/*
 * Provides one shared location manager with the same members as BackgroundGeolocationManager,
 * created lazily by getInstance; its last-location query returns null, its interval query returns
 * 0, and its other methods have empty bodies.
 */
package com.weldevel.factory.manager;

import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.Workdone;

public class BackgroundGeolocationManagerMock {

    public static String TAG = "BackgroundGeolocationManagerMock";
    private static BackgroundGeolocationManagerMock instance;

    private BackgroundGeolocationManagerMock() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BackgroundGeolocationManagerMock getInstance() {
        if (BackgroundGeolocationManagerMock.instance == null) {
            BackgroundGeolocationManagerMock.instance = new BackgroundGeolocationManagerMock();
        }
        return BackgroundGeolocationManagerMock.instance;
    }

    public DeviceLocation getLastRegisteredLocation() {
        return null;
    }

    public int getLowestGpsIntervalInMinutesForOngoingWorks() {  return 0; }

    public void handleGpsState() {
    }

    public void updateLastPosition() {
    }

    public void requestLastLocationValues(Workdone workdone, int actionAfterLocationUpdate) {
    }

}
