package com.obsatro.sdk.map.display.common.internal

import kotlinx.coroutines.cancelAndJoin

/**
 * Cancels the running load, clears the current style, closes the controller's closeables
 * and marks the controller as closed.
 */
internal class CloseControllerAction(private val controller: StyleLoadingController) {
    suspend operator fun invoke() {
        // The load is cancelled and awaited first, so it cannot touch the style or loaders after
        // they are cleared or closed.
        controller.loadingJob?.cancelAndJoin()
        controller.styleRepository.clearCurrent()
        controller.closeables.close()
        controller.styleLoader.close()
        controller.styleContentPreloader.close()
        controller.showLayersTransformerHandle?.close()
        controller.hideLayersTransformerHandle?.close()
        controller.currentDescriptor = null
        // Set last, after every resource is released.
        controller.closed = true
    }
}
