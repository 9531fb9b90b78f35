/*
 * An unchecked exception built from a message alone, of a type distinct from MapDisplayException
 * so each can be caught on its own.
 */
package com.obsatro.sdk.map.display.internal;

public final class MapDisplayStateException extends RuntimeException {
    public MapDisplayStateException(String message) {
        super(message);
    }
}
