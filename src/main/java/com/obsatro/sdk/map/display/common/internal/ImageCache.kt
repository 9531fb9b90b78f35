package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.image.Image
import com.obsatro.sdk.map.display.image.ImageDescriptor

/**
 * Shares loaded images between the names that use them. An image with the same base image and
 * overlays is imported once; every further name only joins the entry.
 */
internal class ImageCache {
    /**
     * A loaded image: the name of its cache file and the names using it.
     */
    class Entry(
        val imageName: String,
        val descriptor: ImageDescriptor,
        val names: MutableSet<String>,
    )

    val images: MutableMap<CacheKey, Entry> = mutableMapOf()

    /**
     * The descriptor of [image] with [variants] drawn over it, imported through [onImageImport]
     * under the cache file name [name] when it is not loaded yet.
     */
    fun load(
        image: Image,
        name: String,
        variants: List<Any?>,
        onImageImport: (String) -> ImageDescriptor,
    ): ImageDescriptor {
        val key = CacheKey(image, variants)
        images[key]?.let { entry ->
            entry.names.add(name)
            return entry.descriptor
        }
        val descriptor = onImageImport(name)
        images[key] = Entry(name, descriptor, mutableSetOf(name))
        return descriptor
    }
}
