/*
 * Connects the rendering surface to the map client: draw requests from the surface adapter become
 * events that anyone listening on the map's frame event publisher receives.
 */
package com.obsatro.sdk.map.display.internal;

import com.obsatro.sdk.map.display.map.domain.MapRedrawRequested;
import com.obsatro.sdk.maps.display.engine.SurfaceAdapter;

/**
 * A surface adapter delegate that forwards requestDraw as a *MapRedrawRequested* event.
 */
public final class MapRedrawDelegate extends SurfaceAdapter.SurfaceAdapterDelegate {
    public final MapLifecycleClientImpl map;

    public MapRedrawDelegate(MapLifecycleClientImpl map) {
        super();
        this.map = map;
    }

    @Override
    public final void requestDraw() {
        // Publishes the same singleton event every time, so the event carries no data about the
        // particular draw request.
        map.getMapFrameEventPublisher().publish(MapRedrawRequested.INSTANCE);
    }
}
