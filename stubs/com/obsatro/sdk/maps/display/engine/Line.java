// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

import java.util.List;

/**
 * A line through a list of coordinates.
 */
public class Line extends Primitive {
    /**
     * The shape at an end of a line.
     */
    public enum CapType {
        kNone,
        kDiamond,
        kInverseDiamond,
        kRectangle,
        kRound,
    }

    private List<Coordinate> coordinates;
    private int color;
    private double width;
    private int outlineColor;
    private double outlineWidth;
    private CapType startCap = CapType.kNone;
    private CapType endCap = CapType.kNone;
    private String patternUri;

    public Line(List<Coordinate> coordinates) {
        this.coordinates = coordinates;
    }

    public List<Coordinate> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<Coordinate> coordinates) {
        this.coordinates = coordinates;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setOutline(int color, double width) {
        this.outlineColor = color;
        this.outlineWidth = width;
    }

    public void setCaps(CapType startCap, CapType endCap) {
        this.startCap = startCap;
        this.endCap = endCap;
    }

    public void setPatternUri(String patternUri) {
        this.patternUri = patternUri;
    }
}
