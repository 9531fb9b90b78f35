/*
 * Stores the driving context sink that is passed in, assigning it while holding its own lock
 * object.
 */
package com.obsatro.sdk.map.display.internal;

import com.obsatro.sdk.maps.display.engine.DrivingContextProvider;

/**
 * Guards assignment of the driving context sink with a lock.
 */
public final class SynchronizedDrivingContextProvider extends DrivingContextProvider {
    public final Object lock = new Object();

    public DrivingContextProvider.DrivingContextSink drivingContextSink;

    @Override
    public final void setDrivingContextSink(DrivingContextProvider.DrivingContextSink drivingContextSink) {
        // Holding the lock makes a sink set from one thread visible to other threads that also
        // synchronize on lock.
        synchronized (lock) {
            this.drivingContextSink = drivingContextSink;
        }
    }
}
