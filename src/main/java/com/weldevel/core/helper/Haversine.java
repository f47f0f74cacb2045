/*
 * Computes the great-circle distance in kilometres between two latitude and longitude points given
 * in degrees, using the haversine formula.
 */
package com.weldevel.core.helper;

public class Haversine {
    private static final int EARTH_RADIUS = 6371; // Approx Earth radius in KM

    public static double distance(double startLat, double startLong, double endLat, double endLong) {

        double dLat  = Math.toRadians((endLat - startLat));
        double dLong = Math.toRadians((endLong - startLong));

        startLat = Math.toRadians(startLat);
        endLat   = Math.toRadians(endLat);

        double a = haversin(dLat) + Math.cos(startLat) * Math.cos(endLat) * haversin(dLong);
        // c is the central angle in radians, and multiplying it by the radius turns it into an arc
        // length.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return EARTH_RADIUS * c;
    }

    /**
     * Returns sin squared of half the angle.
     */
    public static double haversin(double val) {
        return Math.pow(Math.sin(val / 2), 2);
    }
}
