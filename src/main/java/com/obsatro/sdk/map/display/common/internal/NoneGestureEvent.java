/*
 * Gesture event with no data of its own, exposed through one shared instance even though the
 * constructor stays public.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.gesture.domain.GestureEvent;

public final class NoneGestureEvent extends GestureEvent {
    public static final NoneGestureEvent instance = new NoneGestureEvent();

    public NoneGestureEvent() {
        super();
    }
}
