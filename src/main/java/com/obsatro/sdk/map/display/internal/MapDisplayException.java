/*
 * An unchecked map display exception that is built from a message alone.
 */
package com.obsatro.sdk.map.display.internal;

public final class MapDisplayException extends RuntimeException {
    public MapDisplayException(String message) {
        super(message);
    }
}
