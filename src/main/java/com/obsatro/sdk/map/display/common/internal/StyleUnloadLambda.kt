/*
 * When invoked, unloads the given style through the controller's style loader, packaged as a
 * suspend function.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.Style

internal class StyleUnloadLambda(
    private val displayController: StyleLoadingController,
    private val style: Style,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        displayController.styleLoader.unloadStyle(style)
    }
}
