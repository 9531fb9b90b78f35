// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

/**
 * The bounds of what the map shows.
 */
public class Bounds {
    private final CoordinateRegion coordinateRegion;

    public Bounds(CoordinateRegion coordinateRegion) {
        this.coordinateRegion = coordinateRegion;
    }

    public CoordinateRegion getCoordinateRegion() {
        return coordinateRegion;
    }
}
