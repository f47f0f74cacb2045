package com.weldevel.factory.config;

public class WeldevelConfig {
    public static final int GPS_FOR_START_POSITION = 1;
    public static final int GPS_FOR_STOP_POSITION = 2;
    /**
     * 3 equals 1 | 2, the start and stop values combined as bits.
     */
    public static final int GPS_FOR_START_AND_STOP_POSITIONS = 3;

    public static final int PREDEFINED_DEVICE_TYPE = Constants.DEVICE_TYPE_FACTORY;
    /**
     * 540 minutes is 9 hours. The pause threshold of 60 minutes is 1 hour.
     */
    public static final int LONG_WORK_THRESHOLD_MINUTES = 540;
    public static final int LONG_PAUSE_THRESHOLD_MINUTES = 60;
    public static final int PERIODIC_SYNC_MIN_INTERVAL_MINUTES = 1;

    public static final String LOGGED_USER_UUID = "LOGGED_USER";
    public static final String WELDEVEL_WORKFIELDS_CHANNEL_ID = "weldevel_channel5";

    // Base URL of the backend API
    // (the system property weldevel.apiUrl points it elsewhere, e.g. at the local stand-in server)
    public static final String apiUrl = System.getProperty("weldevel.apiUrl", "https://app.vendor.example/api/");
}
