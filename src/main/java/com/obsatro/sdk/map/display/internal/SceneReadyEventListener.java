/*
 * Receives engine events, keeps only the map-not-ready and map-ready ones, and records the latest
 * of them. It then passes that event on to every SceneReadyListener in its public set, as
 * onSceneNotReady or onSceneReady.
 */
package com.obsatro.sdk.map.display.internal;

import com.obsatro.sdk.map.display.map.SceneReadyListener;
import com.obsatro.sdk.maps.display.engine.Event;
import com.obsatro.sdk.maps.display.engine.EventManager;
import com.obsatro.sdk.maps.display.engine.EventType;

import java.util.HashSet;

import kotlin.collections.CollectionsKt;

public final class SceneReadyEventListener extends EventManager.EventListener {
    /**
     * A HashSet, so adding the same listener twice still notifies it only once, and notification
     * order is unspecified.
     */
    public final HashSet<SceneReadyListener> listeners = new HashSet<>();
    /**
     * Null until the first ready or not-ready event arrives; other event types never overwrite it.
     */
    public EventType lastEventType;

    @Override
    public final void onEvent(Event event) {
        // A null event gives a null type, which fails both checks below, so the event is ignored.
        EventType type = event != null ? event.getType() : null;
        if (type != EventType.kMapNotReady && type != EventType.kMapReady) {
            return;
        }

        lastEventType = type;
        // Iterate over a copy so listeners may unregister while being notified.
        for (SceneReadyListener listener : CollectionsKt.toList(listeners)) {
            switch (type) {
                case kMapNotReady:
                    listener.onSceneNotReady();
                    break;
                case kMapReady:
                    listener.onSceneReady();
                    break;
                default:
                    break;
            }
        }
    }
}
