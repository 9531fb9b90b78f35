// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

import java.util.List;

/**
 * A filled area: an outer ring and the holes cut out of it.
 */
public class Polygon extends Primitive {
    private final List<List<Coordinate>> rings;
    private final int fillColor;
    private final int outlineColor;
    private final double outlineWidth;

    public Polygon(List<List<Coordinate>> rings, int fillColor, int outlineColor, double outlineWidth) {
        this.rings = rings;
        this.fillColor = fillColor;
        this.outlineColor = outlineColor;
        this.outlineWidth = outlineWidth;
    }

    public List<List<Coordinate>> getRings() {
        return rings;
    }

    public int getFillColor() {
        return fillColor;
    }
}
