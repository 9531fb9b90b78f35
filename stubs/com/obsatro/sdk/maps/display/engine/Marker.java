// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

/**
 * A marker on a layer, as created from a builder.
 */
public class Marker extends Primitive {
    /**
     * Told when the marker is tapped or pressed long.
     */
    public abstract static class ClickListener {
        public abstract void onClick(Marker marker);
    }

    private final MarkerBuilder builder;
    private ClickListener clickListener;
    private ClickListener longClickListener;

    Marker(MarkerBuilder builder) {
        this.builder = builder;
    }

    public Coordinate getCoordinate() {
        return builder.coordinate;
    }

    public String getImageUri() {
        return builder.imageUri;
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public void setLongClickListener(ClickListener listener) {
        this.longClickListener = listener;
    }
}
