// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

/**
 * The area between two corners; invalid when the renderer shows no map.
 */
public class CoordinateRegion {
    private final Coordinate northEast;
    private final Coordinate southWest;
    private final boolean valid;

    public CoordinateRegion(Coordinate northEast, Coordinate southWest, boolean valid) {
        this.northEast = northEast;
        this.southWest = southWest;
        this.valid = valid;
    }

    public Coordinate getNorthEast() {
        return northEast;
    }

    public Coordinate getSouthWest() {
        return southWest;
    }

    public boolean isValid() {
        return valid;
    }
}
