/*
 * Loads images into an in-memory ImageCache and unloads them by name. One cached entry can carry
 * several names and is removed only when its last name goes.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.image.Image
import com.obsatro.sdk.map.display.image.ImageDescriptor

internal class ImageManager(
    imageSizeResolver: ImageSizeResolver,
    val imageLoader: ImageLoader,
    val imageRepository: ImageRepository,
) {
    val imageCache = ImageCache()

    /**
     * Loads with no variants and passes a mapper bound to this image and manager as the import
     * callback.
     */
    fun loadImage(fileName: String, image: Image): ImageDescriptor =
        imageCache.load(
            image = image,
            name = fileName,
            variants = emptyList(),
            onImageImport = ImageDescriptorMapper(image, this),
        )

    // Removes the name from the cached entry holding it; the image is unloaded once no names remain.
    fun unloadImage(imageName: String) {
        val imageUnloader = CacheFileDeleter(this)
        // Only the first entry listing the name is changed. For example, with names {a, b},
        // unloading a keeps the image; unloading b afterwards drops the entry and deletes
        // entry.value.imageName.
        val entry = imageCache.images.entries.firstOrNull { it.value.names.contains(imageName) }
        if (entry != null) {
            entry.value.names.remove(imageName)
            if (entry.value.names.isEmpty()) {
                imageCache.images.remove(entry.key)
                imageUnloader(entry.value.imageName)
            }
        } else {
            // A name that no entry holds is passed straight to the deleter.
            imageUnloader(imageName)
        }
    }
}
