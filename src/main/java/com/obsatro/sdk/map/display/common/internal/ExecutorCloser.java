/*
 * Wraps an ExecutorService so that try-with-resources or an explicit close() shuts it down.
 */
package com.obsatro.sdk.map.display.common.internal;

import java.util.concurrent.ExecutorService;

public final class ExecutorCloser implements AutoCloseable {
    public final ExecutorService executor;

    public ExecutorCloser(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public final void close() {
        // shutdown() lets tasks already submitted finish, refuses new ones and returns without
        // waiting.
        this.executor.shutdown();
    }
}
