/*
 * Gives the optional bitmap that the controller's camera service provides.
 */
package com.obsatro.sdk.map.display.common.internal

import android.graphics.Bitmap

internal class StyleProviderCall(
    private val provider: DefaultCameraController2,
) : () -> Bitmap? {
    override fun invoke() = provider.cameraService.provide()
}
