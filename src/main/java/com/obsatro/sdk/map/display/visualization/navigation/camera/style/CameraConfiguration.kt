package com.obsatro.sdk.map.display.visualization.navigation.camera.style

/**
 * Configuration for the camera visualisation on the map.
 *
 * @property landscapeConfiguration is used to set the configuration of the camera in landscape orientation.
 * @property portraitConfiguration is used to set the configuration of the camera in portrait orientation.
 */
public class CameraConfiguration(
    public val landscapeConfiguration: CameraViewConfiguration = CameraViewConfiguration(),
    public val portraitConfiguration: CameraViewConfiguration = CameraViewConfiguration(),
)
