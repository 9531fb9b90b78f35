package com.pelvorix.navigation.app.barcode

import androidx.camera.core.ImageProxy
import com.google.mlkit.common.MlKitException

/**
 * Runs a detector over camera frames. The processor owns each frame it is handed and closes it
 * once the detector is done with it.
 */
interface VisionImageProcessor {
    /**
     * Processes one camera frame; the overlay maps the frame's coordinates to the view's.
     */
    @Throws(MlKitException::class)
    fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay)

    /**
     * Stops processing and releases the detector. Frames handed in afterwards are closed unseen.
     */
    fun stop()
}
