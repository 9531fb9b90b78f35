/*
 * Common contract for rendering the given text as a sign bitmap.
 */
package com.obsatro.sdk.asset.internal.sign

import com.obsatro.sdk.common.graphics.Bitmap

internal interface SignGenerator {
    fun generate(content: String): Bitmap
}
