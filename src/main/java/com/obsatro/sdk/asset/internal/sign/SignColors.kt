/*
 * Three style-aware colors that a sign generator resolves for its style mode when drawing.
 */
package com.obsatro.sdk.asset.internal.sign

import com.obsatro.sdk.asset.internal.common.StyleModeColors

internal data class SignColors(
    val background: StyleModeColors,
    val border: StyleModeColors,
    val content: StyleModeColors,
)
