// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers the renderer's events to the registered listeners, on the thread that caused them.
 */
public class EventManager {
    /**
     * Receives the renderer's events.
     */
    public abstract static class EventListener {
        public abstract void onEvent(Event event);
    }

    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    public void registerListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    void publish(EventType type) {
        Event event = new Event(type);
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
