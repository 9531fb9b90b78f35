/*
 * Holds one map's context handle and its infrastructure context, replacing them as a pair and
 * tearing them down once. updateMapContext closes the previous handle, cast to MapComponents,
 * before storing the new pair, and throws IllegalStateException after destroy. destroy closes the
 * current handle, clears both references and marks the holder destroyed. The scope-based
 * constructor runs destroy on the main dispatcher when the given scope is cancelled.
 */
package com.obsatro.sdk.map.display

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.internal.MapComponents
import com.obsatro.sdk.map.display.common.internal.ResourceHandle2
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

internal class MapContextHolder(
    internal val id: UUID,
) {
    var mapContext: ResourceHandle2? = null
    var mapInfrastructureContext: MapInfrastructureContext? = null

    /**
     * Only ever goes from false to true, after which every updateMapContext call fails its check.
     */
    private var isDestroyed: Boolean = false

    internal constructor() : this(UUID.randomUUID())

    internal constructor(mapContextScope: CoroutineScope) : this() {
        // Destroys the map context and infrastructure on canceling of the scope.
        mapContextScope.launch(Dispatchers.Main) {
            try {
                // Suspends until the scope is cancelled, so the catch runs on cancellation;
                // rethrowing keeps the coroutine cancelled rather than completing normally.
                awaitCancellation()
            } catch (exception: Throwable) {
                destroy()
                throw exception
            }
        }
    }

    internal fun getMapContext(): ResourceHandle2? = mapContext

    internal fun getMapInfrastructureContext(): MapInfrastructureContext? =
        mapInfrastructureContext

    internal fun updateMapContext(
        mapContext: ResourceHandle2,
        infrastructureContext: MapInfrastructureContext,
    ) {
        check(!isDestroyed) {
            "MapContextHolder is already destroyed, holder=$this."
        }

        (this.mapContext as MapComponents?)?.close()

        this.mapContext = mapContext
        this.mapInfrastructureContext = infrastructureContext
    }

    internal fun destroy() {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "MapContextHolder destroy, holder=$this.",
                null,
            )
        }

        // With no handle set, nothing is closed or cleared, but the holder is still marked
        // destroyed below.
        mapContext?.let {
            (it as MapComponents).close()

            mapInfrastructureContext = null
            mapContext = null
        }

        isDestroyed = true
    }

    override fun toString(): String =
        "MapContextHolder(" +
            "id=$id, " +
            "hasMapContext=${mapContext != null}, " +
            "isDestroyed=$isDestroyed)"
    private companion object {
        val TAG = MapContextHolder::class
    }
}
