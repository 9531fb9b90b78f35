/*
 * Adds nothing to AutoCloseable; implementers work in try-with-resources through close().
 */
package com.obsatro.sdk.search.offline.internal;

public interface OfflineSearchCloseable extends AutoCloseable {
}
