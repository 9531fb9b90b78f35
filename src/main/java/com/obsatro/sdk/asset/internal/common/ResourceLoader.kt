/*
 * Resolves a file name to an image resource, or null.
 */
package com.obsatro.sdk.asset.internal.common

import dev.icerock.moko.resources.ImageResource

internal interface ResourceLoader {
    fun getImageResource(fileName: String): ImageResource?
}
