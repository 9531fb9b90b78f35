package com.obsatro.sdk.map.display.image

import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.DrawableRes
import com.obsatro.sdk.map.display.common.internal.AssetImage
import com.obsatro.sdk.map.display.common.internal.BitmapCompressor
import com.obsatro.sdk.map.display.common.internal.ByteArrayImage
import com.obsatro.sdk.map.display.common.internal.ResourceImage
import com.obsatro.sdk.map.display.common.internal.UriImage

/**
 * Creates [Image]s from the usual Android sources.
 */
public object ImageFactory {
    /**
     * An image from a drawable resource, rasterised for the screen density when it is loaded.
     */
    public fun fromResource(@DrawableRes resourceId: Int): Image = ResourceImage(resourceId)

    /**
     * An image from a bitmap. The bitmap is encoded at once, so later changes to it are not seen.
     */
    public fun fromBitmap(bitmap: Bitmap): Image = ByteArrayImage(BitmapCompressor.compress(bitmap))

    /**
     * An image from a file in the application's assets.
     */
    public fun fromAssets(fileName: String): Image = AssetImage(fileName)

    /**
     * An image read from [uri]: an `asset` URI or a file path.
     */
    public fun fromUri(uri: Uri): Image = UriImage(uri)
}
