/*
 * A MapInitializationClient that needs no setup: initialize finishes at once, and the client
 * always reports that it is initialized.
 */
package com.obsatro.sdk.map.display.internal;

import com.obsatro.sdk.map.display.camera.InitialCameraOptions;
import com.obsatro.sdk.map.display.style.domain.MapInitializationClient;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DefaultMapInitializationClient implements MapInitializationClient {

    /**
     * Returning Unit.INSTANCE directly, rather than suspending, completes the suspend call
     * immediately.
     */
    @Override
    public final Object initialize(InitialCameraOptions cameraOptions, Continuation<? super Unit> continuation) {
        // no-op
        return Unit.INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }
}
