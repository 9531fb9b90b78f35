// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

/**
 * Describes a marker for a layer to create.
 */
public class MarkerBuilder {
    Coordinate coordinate = new Coordinate(0.0, 0.0);
    String imageUri = "";
    float anchorX = 0.5f;
    float anchorY = 1f;
    String labelText = "";
    int fadingStart = Integer.MAX_VALUE;
    int fadingEnd = Integer.MAX_VALUE;
    int shrinkingStart = Integer.MAX_VALUE;
    int shrinkingEnd = Integer.MAX_VALUE;

    public MarkerBuilder setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
        return this;
    }

    public MarkerBuilder setImageUri(String imageUri) {
        this.imageUri = imageUri;
        return this;
    }

    /**
     * The point of the image placed on the coordinate, as fractions of its width and height.
     */
    public MarkerBuilder setAnchor(float x, float y) {
        this.anchorX = x;
        this.anchorY = y;
        return this;
    }

    public MarkerBuilder setLabelText(String labelText) {
        this.labelText = labelText;
        return this;
    }

    /**
     * Distances in metres from the camera between which the marker fades out.
     */
    public MarkerBuilder setDistanceFadingRange(int start, int end) {
        this.fadingStart = start;
        this.fadingEnd = end;
        return this;
    }

    /**
     * Distances in metres from the camera between which the marker shrinks.
     */
    public MarkerBuilder setDistanceShrinkingRange(int start, int end) {
        this.shrinkingStart = start;
        this.shrinkingEnd = end;
        return this;
    }
}
