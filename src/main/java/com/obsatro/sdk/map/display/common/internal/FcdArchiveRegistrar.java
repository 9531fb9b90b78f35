package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.maps.telemetry.MapsFcdArchive;
import com.obsatro.sdk.telemetry.Telemetry;

/**
 * Registers the maps FCD archive with telemetry.
 */
public final class FcdArchiveRegistrar {
    public FcdArchiveRegistrar() {
        // Each construction registers another archive instance with telemetry.
        Telemetry.INSTANCE.registerArchive(new MapsFcdArchive());
    }
}
