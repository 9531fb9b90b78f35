package com.obsatro.sdk.map.display.common.internal

/**
 * Prepares the style controller for its first style: no style is current yet.
 */
internal fun InitializeStep(controller: StyleLoadingController) {
    controller.ensureOpen()
    controller.styleRepository.clearCurrent()
}
