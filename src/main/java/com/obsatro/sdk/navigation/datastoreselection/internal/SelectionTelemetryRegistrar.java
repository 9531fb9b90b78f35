/*
 * Registers a navigation telemetry archive with the shared Telemetry singleton whenever this class
 * is instantiated, and exposes a Kotlin class reference for logging.
 */
package com.obsatro.sdk.navigation.datastoreselection.internal;

import com.obsatro.sdk.navigation.telemetry.NavigationFcdArchive;
import com.obsatro.sdk.telemetry.Telemetry;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Registrar responsible for registering the navigation-specific telemetry archive.
 */
public final class SelectionTelemetryRegistrar {
    /**
     * Resolved once, when the class is initialized, from the Java class.
     */
    public static final KClass logClass;

    static {
        logClass = Reflection.getOrCreateKotlinClass(SelectionTelemetryRegistrar.class);
    }

    public SelectionTelemetryRegistrar() {
        // Each construction registers a new archive instance.
        Telemetry.INSTANCE.registerArchive$app(new NavigationFcdArchive());
    }
}
