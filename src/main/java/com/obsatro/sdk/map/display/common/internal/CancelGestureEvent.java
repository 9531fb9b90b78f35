/*
 * Gesture event with no data of its own, exposed through one shared instance even though the
 * constructor stays public.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.gesture.domain.GestureEvent;

public final class CancelGestureEvent extends GestureEvent {
    public static final CancelGestureEvent instance = new CancelGestureEvent();

    public CancelGestureEvent() {
        super();
    }
}
