/*
 * Checked exception that carries only a message; its delete method does nothing.
 */
package com.obsatro.sdk.maps.display.engine;

public class InvalidConfigId extends Exception {
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
    }

    public InvalidConfigId(String message) {
        super(message);
    }
}
