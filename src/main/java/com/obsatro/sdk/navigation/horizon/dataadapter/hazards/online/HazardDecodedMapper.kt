/*
 * Classifies a hazard location as spot, linear, area or unknown for telemetry by searching its
 * runtime class name for a keyword, and logs any class that matches none of them.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter.hazards.online

import com.obsatro.sdk.hazards.model.HazardLocation
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.telemetry.HazardLocationCategory

internal object HazardDecodedMapper {

    private val TAG = HazardDecodedMapper::class

    /**
     * The match is a substring test on the JVM class name, checked from top to bottom, so the
     * first keyword found wins; a name containing both Spot and Area gives SPOT.
     */
    internal fun HazardLocation.toHazardLocationCategory(): HazardLocationCategory =
        when {
            javaClass.name.contains("Spot") -> HazardLocationCategory.SPOT
            javaClass.name.contains("Linear") -> HazardLocationCategory.LINEAR
            javaClass.name.contains("Area") -> HazardLocationCategory.AREA
            else -> {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.DEBUG,
                        "Unknown hazard location type: ${this.javaClass.name}",
                        null,
                    )
                }
                HazardLocationCategory.UNKNOWN
            }
        }
}
