// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * A list of marker builders handed to a layer at once.
 */
public class MarkerBuilderList extends AbstractList<MarkerBuilder> {
    private final ArrayList<MarkerBuilder> builders = new ArrayList<>();

    @Override
    public MarkerBuilder get(int index) {
        return builders.get(index);
    }

    @Override
    public int size() {
        return builders.size();
    }

    @Override
    public boolean add(MarkerBuilder builder) {
        return builders.add(builder);
    }
}
