/*
 * A handle whose close logs a verbose message and then unregisters the controller's listener
 * registry from the engine's event manager.
 */
package com.obsatro.sdk.map.display.internal;

import com.obsatro.sdk.logging.common.LogLevel;
import com.obsatro.sdk.logging.logger.Logger;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class SceneReadyListenerRegistration implements AutoCloseable {
    public final DefaultMapControlClient sceneController;

    public SceneReadyListenerRegistration(DefaultMapControlClient sceneController) {
        this.sceneController = sceneController;
    }

    @Override
    public final void close() {
        Logger logger = Logger.INSTANCE;
        KClass<?> logClass = JvmClassMappingKt.getKotlinClass(DefaultMapControlClient.class);
        LogLevel level = LogLevel.VERBOSE;
        // Checks the level first, so the message is written only when verbose logging is enabled.
        if (logger.isLoggable(level)) {
            logger.__writeln_internal_do_not_use__(logClass, level, "removing SceneReady Listener", null);
        }
        // Looks up the event manager and the registry when close runs, not when the handle is
        // created, and unregisters whatever getListenerRegistry returns as a whole.
        sceneController.getMapHolder().getEventManager().unregisterListener(
            sceneController.getListenerRegistry()
        );
    }
}
