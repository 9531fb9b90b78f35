// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A named layer of primitives drawn above the map style.
 */
public class Layer {
    private final String name;
    private final CopyOnWriteArrayList<Primitive> primitives = new CopyOnWriteArrayList<>();

    Layer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Marker addMarker(MarkerBuilder builder) {
        Marker marker = new Marker(builder);
        primitives.add(marker);
        return marker;
    }

    /**
     * Creates one marker per builder, returned in the order of the builders.
     */
    public List<Marker> addMarkers(MarkerBuilderList builders) {
        List<Marker> markers = new ArrayList<>();
        for (MarkerBuilder builder : builders) {
            markers.add(addMarker(builder));
        }
        return markers;
    }

    public void removeMarker(Marker marker) {
        primitives.remove(marker);
    }

    public void addPrimitive(Primitive primitive) {
        primitives.addIfAbsent(primitive);
    }

    public void removePrimitive(Primitive primitive) {
        primitives.remove(primitive);
    }

    /**
     * Moves the primitive above the others of the layer.
     */
    public void moveToTop(Primitive primitive) {
        if (primitives.remove(primitive)) {
            primitives.add(primitive);
        }
    }

    public List<Primitive> getPrimitives() {
        return new ArrayList<>(primitives);
    }

    public void clear() {
        primitives.clear();
    }
}
