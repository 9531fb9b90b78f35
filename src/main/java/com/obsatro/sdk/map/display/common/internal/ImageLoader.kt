/*
 * Turns an Image descriptor into raw bytes or a decoded Bitmap, reading from app resources,
 * assets, an in-memory array or a URI. decodeImage picks the byte source by the descriptor's
 * concrete type and then decodes those bytes with BitmapFactory.
 */
package com.obsatro.sdk.map.display.common.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.DisplayMetrics
import androidx.core.graphics.drawable.toBitmap
import com.obsatro.sdk.map.display.image.Image
import java.io.File

internal class ImageLoader(
    val applicationContext: Context,
    private val displayMetrics: DisplayMetrics
) {

    fun decodeImage(
        image: Image,
        inMutable: Boolean
    ): Bitmap {
        val byteArray = when (image) {
            is ResourceImage -> loadResourceBytes(image)
            is AssetImage -> loadAssetBytes(image)
            is ByteArrayImage -> image.bytes
            is UriImage -> loadUriBytes(image)
            else -> throw IllegalArgumentException("Unknown image descriptor: $this")
        }
        // With inMutable set, decoding returns a bitmap whose pixels can be changed afterwards.
        val options = BitmapFactory.Options().apply {
            this.inMutable = inMutable
        }
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
    }

    private fun loadAssetBytes(assetImage: AssetImage): ByteArray {
        val inputStream = applicationContext.assets.open(assetImage.fileName).use {
            it.readBytes()
        }
        return inputStream
    }

    /**
     * The resource is drawn at the screen's density, rendered to a bitmap and compressed back to
     * bytes, so it is decoded a second time in decodeImage.
     */
    fun loadResourceBytes(resourceImage: ResourceImage): ByteArray {
        val drawable = applicationContext.resources.getDrawableForDensity(
            resourceImage.resourceId,
            displayMetrics.densityDpi,
            applicationContext.theme
        )
        return checkNotNull(drawable) { "Could not get drawable for resource id = ${resourceImage.resourceId}" }
            .toBitmap()
            .let { BitmapCompressor.compress(it) }
    }

    /**
     * Loads the raw bytes of an image from the provided URI.
     *
     * URIs with the "asset" scheme are read from the assets, any other URI is read as a file path.
     */
    fun loadUriBytes(uriImage: UriImage): ByteArray {
        val sourceUri = Uri.parse(uriImage.uri.toString())
        return if (sourceUri.scheme == "asset") {
            applicationContext.assets.open(sourceUri.authority + sourceUri.path).use {
                it.readBytes()
            }
        } else {
            // A URI with no path throws here.
            File(sourceUri.path!!).inputStream().use {
                it.readBytes()
            }
        }
    }
}
