/*
 * Maps EventType ordinals to switch indexes: kMapNotReady to 1, kMapReady to 2, and every other
 * event type to 0.
 */
package com.obsatro.sdk.map.display.internal;

import com.obsatro.sdk.maps.display.engine.EventType;

public abstract class EventTypeMappings {
    public static final int[] $SwitchMap$com$tomtom$sdk$maps$display$engine$EventType;

    static {
        int[] mapping = new int[EventType.values().length];
        // A NoSuchFieldError for a missing constant is ignored, so the remaining entries still get
        // set.
        try {
            mapping[EventType.kMapNotReady.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[EventType.kMapReady.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$tomtom$sdk$maps$display$engine$EventType = mapping;
    }
}
