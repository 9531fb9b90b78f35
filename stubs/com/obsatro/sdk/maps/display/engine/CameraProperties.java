// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

/**
 * Where the camera is: the geographic point at the centre of the view, the zoom level and the
 * tilt, rotation and field of view in degrees.
 */
public class CameraProperties {
    private final double latitude;
    private final double longitude;
    private final double zoom;
    private final double tilt;
    private final double rotation;
    private final double fieldOfView;

    public CameraProperties(double latitude, double longitude, double zoom, double tilt, double rotation, double fieldOfView) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
        this.tilt = tilt;
        this.rotation = rotation;
        this.fieldOfView = fieldOfView;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getZoom() {
        return zoom;
    }

    public double getTilt() {
        return tilt;
    }

    public double getRotation() {
        return rotation;
    }

    public double getFieldOfView() {
        return fieldOfView;
    }
}
