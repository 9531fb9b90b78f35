package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle

/**
 * Releases the style shown before a new one was applied: its stored files and its place in the
 * style loader.
 */
internal fun ClearRollbackStep(controller: StyleLoadingController, previousStyle: CompoundStyle?) {
    previousStyle ?: return
    controller.styleContentPreloader.unload(previousStyle)
    controller.styleLoader.unloadStyle(previousStyle.main)
    previousStyle.dark?.let(controller.styleLoader::unloadStyle)
}
