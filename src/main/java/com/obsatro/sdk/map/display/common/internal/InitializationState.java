/*
 * Lifecycle stages in declared order; ordinal() and compareTo follow that order.
 */
package com.obsatro.sdk.map.display.common.internal;

public enum InitializationState {
    NOT_INITIALIZED,
    INITIALIZING,
    INITIALIZED,
    CLOSED;
}
