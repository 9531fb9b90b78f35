/*
 * Calls prepareRawStyle on the compound style's main style and, when present, its dark style.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle

internal class StylePreparer(
    private val style: CompoundStyle,
) {

    fun prepareStyles() {
        style.main.prepareRawStyle()
        style.dark?.prepareRawStyle()
    }
}
