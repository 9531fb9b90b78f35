/*
 * Represents one listener's subscription to MapRedrawRequested events on a messenger; closing it
 * removes that subscription.
 */
package com.obsatro.sdk.map.display.internal;

import com.obsatro.sdk.common.event.EventListener;
import com.obsatro.sdk.common.event.EventMessenger;
import com.obsatro.sdk.map.display.common.internal.TypedEventChannel;
import com.obsatro.sdk.map.display.map.domain.MapRedrawRequested;

public final class MapRedrawRequestedRegistration implements AutoCloseable {
    public final EventMessenger messenger;
    public final EventListener listener;

    public MapRedrawRequestedRegistration(EventMessenger messenger, EventListener listener) {
        this.messenger = messenger;
        this.listener = listener;
    }

    @Override
    public final void close() {
        // Unregisters using exactly the messenger and listener given at construction, so the
        // handle must be built with the same pair that was registered.
        TypedEventChannel.unregister(messenger, MapRedrawRequested.class, listener);
    }
}
