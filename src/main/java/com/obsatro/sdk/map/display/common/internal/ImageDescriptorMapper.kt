/*
 * Turns an `Image` into an `ImageDescriptor` (a URI plus a size read from the image bytes),
 * choosing how to do it by the image's concrete type. Resource and byte array images are written
 * to the image repository under the given cache file name. Asset and URI images keep a URI of
 * their own, so the name is not used for them.
 */
package com.obsatro.sdk.map.display.common.internal

import android.net.Uri
import com.obsatro.sdk.map.display.image.Image
import com.obsatro.sdk.map.display.image.ImageDescriptor

internal class ImageDescriptorMapper(
    private val image: Image,
    private val imageService: ImageManager,
) : (String) -> ImageDescriptor {
    override operator fun invoke(cacheFileName: String): ImageDescriptor =
        when (image) {
            is ResourceImage -> {
                // Resource bytes are loaded once and serve both the cache write and the size
                // lookup.
                val imageData = imageService.imageLoader.loadResourceBytes(image)
                val uri: Uri = imageService.imageRepository.cacheImage(cacheFileName, imageData)
                ImageDescriptor(uri, ImageSizeResolver.resolveSize(imageData))
            }

            is AssetImage -> {
                // Assets are not copied; the URI points straight at the asset file, and the file
                // is read only to learn its size.
                val uri: Uri = Uri.parse("asset://${image.fileName}")
                val imageData = imageService.imageLoader.applicationContext.assets.open(image.fileName).use {
                    it.readBytes()
                }
                ImageDescriptor(uri, ImageSizeResolver.resolveSize(imageData))
            }

            is ByteArrayImage -> {
                // The bytes already held by the image are cached as is, with no loading step.
                val uri: Uri = imageService.imageRepository.cacheImage(cacheFileName, image.bytes)
                ImageDescriptor(uri, ImageSizeResolver.resolveSize(image.bytes))
            }

            is UriImage -> {
                // The whole URI target is read only to find its size; the descriptor keeps the
                // caller's URI.
                val imageData = imageService.imageLoader.loadUriBytes(image)
                ImageDescriptor(image.uri, ImageSizeResolver.resolveSize(imageData))
            }

            else -> throw IllegalArgumentException("Unknown image descriptor: $imageService")
        }
}
