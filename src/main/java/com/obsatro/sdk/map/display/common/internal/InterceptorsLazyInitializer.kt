package com.obsatro.sdk.map.display.common.internal

/**
 * Builds, in dispatch order, the handlers that move the camera for gesture events. They share
 * the inertia handler of [dispatcher].
 *
 * @param scale The display density, which scales fling distances.
 * @param minimumFlingVelocity The velocity below which a quick scale ends without inertia.
 */
internal class InterceptorsLazyInitializer(
    private val cameraService: CameraService,
    private val mapService: MapDisplayClientFacade,
    private val dispatcher: GestureEventDispatcher,
    private val scale: Float,
    private val minimumFlingVelocity: Int,
) : () -> List<GestureEventHandler> {

    override fun invoke(): List<GestureEventHandler> {
        val inertiaHandler = dispatcher.gestureHandler
        return listOf(
            CameraGestureHandler(cameraService, inertiaHandler, scale),
            CameraShoveGestureHandler(cameraService, inertiaHandler),
            QuickScaleHandler(cameraService, inertiaHandler, minimumFlingVelocity),
            DoubleClickGestureHandler(cameraService, mapService),
            SingleClickCameraHandler(cameraService),
        )
    }
}
