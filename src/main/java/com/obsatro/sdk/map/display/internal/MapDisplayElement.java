/*
 * An empty marker interface with no methods to implement.
 */
package com.obsatro.sdk.map.display.internal;

public interface MapDisplayElement {
}
