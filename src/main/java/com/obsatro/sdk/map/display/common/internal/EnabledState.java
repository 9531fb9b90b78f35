package com.obsatro.sdk.map.display.common.internal;

/**
 * Gesture handler that can report whether it is currently enabled.
 */
public interface EnabledState extends GestureEventHandler {
    boolean isEnabled();
}
