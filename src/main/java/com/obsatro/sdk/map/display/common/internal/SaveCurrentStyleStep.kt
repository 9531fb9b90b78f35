package com.obsatro.sdk.map.display.common.internal

import android.net.Uri
import com.obsatro.sdk.map.display.style.domain.CompoundStyle

/**
 * Undoes the saving of a newly loaded style as the current one: the style shown before, or none,
 * becomes current again, and the loader's cached files of the new style are dropped.
 */
internal class SaveCurrentStyleStep(
    private val controller: StyleLoadingController,
    private val styleUri: Uri,
    private val darkStyleUri: Uri,
    private val previousStyle: CompoundStyle?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        previousStyle?.let(controller.styleRepository::saveCurrent) ?: controller.styleRepository.clearCurrent()
        controller.styleLoader.clearCache(styleUri)
        if (darkStyleUri != styleUri) controller.styleLoader.clearCache(darkStyleUri)
    }
}
