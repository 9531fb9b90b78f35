package com.obsatro.sdk.map.display

import android.content.Context
import com.obsatro.sdk.map.display.common.internal.GestureDetectors
import com.obsatro.sdk.map.display.common.internal.InitializationState
import com.obsatro.sdk.map.display.common.internal.MapComponents
import com.obsatro.sdk.map.display.common.internal.MapInitializationCoroutine
import com.obsatro.sdk.map.display.common.internal.MapInteractionImpl
import com.obsatro.sdk.map.display.common.internal.ResourceHandle2
import kotlinx.coroutines.launch

/**
 * Creates a [TomTomMapInteraction] instance.
 * @param context Android context used to initialize the internal map components.
 * @param mapContext Context used to initialize the internal map components.
 * @param infrastructureContext Context used to pass necessary infrastructure to the internal
 * map components.
 */
internal class TomTomMapFactory(
    private val context: Context,
    private val mapContext: ResourceHandle2,
    private val infrastructureContext: MapInfrastructureContext
) {
    /**
     * Creates a new instance of [TomTomMapInteraction].
     *
     * @return A new instance of [TomTomMapInteraction].
     */
    fun create(): TomTomMapInteraction {
        val internalMapInteraction = MapInteractionImpl(
            mapContext = mapContext,
            gesturesManager =
            GestureDetectors(
                context = context,
                gesturePublisher = infrastructureContext.gestureEventMessenger
            )
        )

        // mapContext must be a MapComponents, or this cast throws ClassCastException.
        val mapComponents = mapContext as MapComponents
        // Initialization starts only from NOT_INITIALIZED, and the state is set to INITIALIZING
        // before the coroutine is launched.
        if (mapComponents.mapControlController.viewState.initializationState == InitializationState.NOT_INITIALIZED) {
            val mapController = mapComponents.mapController
            // A closed controller throws instead of starting initialization.
            if (mapController.closed) {
                throw IllegalStateException("Instance has been closed.")
            }
            val stateHolder = mapComponents.mapControlController
            stateHolder.viewState =
                stateHolder.viewState.copy(initializationState = InitializationState.INITIALIZING)
            mapController.scope.launch {
                MapInitializationCoroutine(mapController).run()
            }
        }

        // Returned at once, so initialization may still be running.
        return internalMapInteraction
    }
}
