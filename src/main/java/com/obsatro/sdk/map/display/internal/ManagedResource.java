/*
 * An AutoCloseable marker type that adds no methods of its own.
 */
package com.obsatro.sdk.map.display.internal;

public interface ManagedResource extends AutoCloseable {
}
