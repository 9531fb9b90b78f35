/*
 * Switches the style service between main and dark mode after waiting for the given job to finish,
 * or at once if the job is null. Nothing happens when the service is already in the requested
 * mode. Otherwise darkMode is flipped, and the current style is reapplied only if it has a dark
 * variant. Any other mode does nothing.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.StyleMode
import kotlinx.coroutines.Job

internal class StyleModeSwitchCoroutine(
    private val job: Job?,
    private val mode: StyleMode,
    private val styleHolder: DefaultStyleController,
) {

    suspend operator fun invoke() {
        job?.join()
        when (mode) {
            StyleMode.MAIN -> {
                val styleManager = styleHolder.styleService
                styleManager.ensureOpen()
                if (styleManager.darkMode) {
                    styleManager.darkMode = false
                    // darkMode is updated even when there is no current style or no dark variant,
                    // so later switches compare against the new value.
                    styleManager.styleRepository.current?.takeIf { style -> style.hasDarkVariant() }
                        ?.let { style -> styleManager.applyStyleVariant(style) }
                }
            }
            StyleMode.DARK -> {
                val styleManager = styleHolder.styleService
                styleManager.ensureOpen()
                if (!styleManager.darkMode) {
                    styleManager.darkMode = true
                    styleManager.styleRepository.current?.takeIf { style -> style.hasDarkVariant() }
                        ?.let { style -> styleManager.applyStyleVariant(style) }
                }
            }
            else -> Unit
        }
    }
}
