/*
 * Ties an executor's lifetime to an AutoCloseable scope, such as a try-with-resources block.
 */
package com.obsatro.sdk.map.display.common.internal;

import java.util.concurrent.ExecutorService;

/**
 * Shuts down the wrapped executor when closed.
 */
public final class ExecutorGuard implements AutoCloseable {
    public final ExecutorService executor;

    public ExecutorGuard(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public final void close() {
        // The call returns at once without waiting for running tasks, and calling it again has no
        // further effect.
        this.executor.shutdown();
    }
}
