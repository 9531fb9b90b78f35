/*
 * Image backed by an Android Uri; two instances are equal, and hash alike, exactly when their uris
 * are equal.
 */
package com.obsatro.sdk.map.display.common.internal

import android.net.Uri
import com.obsatro.sdk.map.display.image.Image

class UriImage(
    val uri: Uri,
) : Image() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UriImage) return false

        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int = uri.hashCode()

    override fun toString(): String = "UriImage(uri=$uri)"
}
