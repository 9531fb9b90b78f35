package com.obsatro.sdk.map.display.common.internal;

/**
 * Location source that can report whether it is currently enabled.
 */
public interface EnabledState extends LocationSource {
    boolean isEnabled();
}
