// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

/**
 * A geographic position; invalid when the renderer could not work one out.
 */
public class Coordinate {
    private final double latitude;
    private final double longitude;
    private final boolean valid;

    public Coordinate(double latitude, double longitude) {
        this(latitude, longitude, !Double.isNaN(latitude) && !Double.isNaN(longitude)
            && Math.abs(latitude) <= 90.0 && Math.abs(longitude) <= 180.0);
    }

    Coordinate(double latitude, double longitude, boolean valid) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.valid = valid;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public String toString() {
        return "Coordinate(" + latitude + ", " + longitude + ")";
    }
}
