package com.obsatro.sdk.map.display.common.internal

/**
 * A file deleter which requires a [ImageManager] to resolve the cache directory.
 *
 * @property holder The holder of the image repository.
 */
internal class CacheFileDeleter(
    private val holder: ImageManager,
) : (String) -> Unit {

    /**
     * Appends ".png" to the name. The Boolean result of deleteRecursively is ignored.
     */
    override fun invoke(cacheFileName: String) {
        holder.imageRepository.filesDirectory
            .value
            .resolve("$cacheFileName.png")
            .deleteRecursively()
    }
}
