// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

/**
 * A filled circle around a coordinate.
 */
public class Circle extends Primitive {
    private final Coordinate center;
    private final double radius;
    private final boolean radiusInPixels;
    private final int fillColor;
    private final int strokeColor;
    private final double strokeWidth;

    public Circle(Coordinate center, double radius, boolean radiusInPixels, int fillColor, int strokeColor, double strokeWidth) {
        this.center = center;
        this.radius = radius;
        this.radiusInPixels = radiusInPixels;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public Coordinate getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
