package com.obsatro.sdk.datamanagement.navigationtile

import com.obsatro.quantity.Memory
import com.obsatro.sdk.datamanagement.navigationtile.featuretoggle.NdsLiveFeature
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import java.io.File
import java.util.Objects

/**
 * CacheStorageConfiguration class represents configuration related to content cache storage.
 *
 * @property directoryPath The directory of the cache. Default is `null`.
 * @property maxDiskSize The maximum size of disk storage space allocated for caching map data. The default maximum storage space is 300MiB.
 */
class CacheStorageConfiguration(
    var directoryPath: File? = null,
    maxDiskSize: Memory = DEFAULT_MAX_DISK_SIZE,
) {
    /**
     * The initializer writes the field directly. The init block then reassigns the value through
     * the setter so it is validated.
     */
    var maxDiskSize: Memory = maxDiskSize
        get() = field
        @Throws(IllegalArgumentException::class)
        set(value) {
            // The toggle is read on every assignment, so the required floor can differ between
            // instances. With it enabled, 49 MiB throws and 50 MiB is accepted.
            if (FeatureToggleController.isEnabled(NdsLiveFeature)) {
                require(value.inWholeMebibytes() >= MINIMUM_REQUIRED_DISK_SIZE.inWholeMebibytes()) {
                    "Cache storage 'maxSize' must be greater than or equal to" +
                        " ${MINIMUM_REQUIRED_DISK_SIZE.inWholeMebibytes()} megabytes." +
                        " Current Size: ${value.inWholeMebibytes()}MB"
                }
            } else {
                // Without NDS.Live, a size whose whole-MiB value is 0 throws. Any value of 1 MiB
                // or more passes.
                require(value.inWholeMebibytes() > 0) {
                    "Cache storage 'maxSize' must be greater than zero megabytes."
                }
            }
            // Stored only after validation, so a rejected assignment keeps the previous value.
            field = value
        }

    /**
     * Makes the constructor throw IllegalArgumentException for a size the setter rejects.
     */
    init {
        this.maxDiskSize = maxDiskSize
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheStorageConfiguration) return false

        return directoryPath == other.directoryPath &&
            maxDiskSize == other.maxDiskSize
    }

    override fun hashCode(): Int {
        return Objects.hash(directoryPath, maxDiskSize)
    }

    override fun toString(): String {
        return "CacheStorageConfiguration(directoryPath=$directoryPath, maxDiskSize=$maxDiskSize)"
    }

    companion object {
        /**
         * Default maximum cache size, 300MiB.
         */
        val DEFAULT_MAX_DISK_SIZE: Memory = Memory.mebibytes(300)

        /**
         * Minimum cache size required when the NDS.Live feature is enabled.
         */
        val MINIMUM_REQUIRED_DISK_SIZE: Memory = Memory.mebibytes(50)
    }
}
