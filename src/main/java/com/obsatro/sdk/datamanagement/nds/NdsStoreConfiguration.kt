package com.obsatro.sdk.datamanagement.nds

import java.io.File
import java.util.Objects

/**
 * Represent options configuration for NDS Store.
 *
 * @property ndsStorePath Path to nds store folder location.
 * @property geopoliticalView option to specify the geopolitical view of the nds store.
 * @property keystorePath path to keystores of nds store.
 * @property accessPermit access permit for the nds store.
 *
 */
public class NdsStoreConfiguration public constructor(
    val ndsStorePath: File,
    val keystorePath: File? = null,
    val accessPermit: NdsStoreAccessPermit? = null,
    val geopoliticalView: String? = null,
) {
    /**
     * Builds a new instance and, like a data class copy, replaces only the named fields. Paths are
     * not checked.
     */
    public fun copy(
        ndsStorePath: File = this.ndsStorePath,
        keystorePath: File? = this.keystorePath,
        accessPermit: NdsStoreAccessPermit? = this.accessPermit,
        geopoliticalView: String? = this.geopoliticalView,
    ): NdsStoreConfiguration = NdsStoreConfiguration(ndsStorePath, keystorePath, accessPermit, geopoliticalView)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NdsStoreConfiguration) {
            return false
        }
        // File equality compares abstract paths rather than canonical ones, so "maps" and "./maps"
        // make two configurations unequal.
        return ndsStorePath == other.ndsStorePath &&
            keystorePath == other.keystorePath &&
            accessPermit == other.accessPermit &&
            geopoliticalView == other.geopoliticalView
    }

    /**
     * Hashes the same four fields equals compares, so equal objects always share a hash. Null
     * fields are allowed.
     */
    override fun hashCode(): Int = Objects.hash(ndsStorePath, keystorePath, accessPermit, geopoliticalView)

    override fun toString(): String =
        "${NdsStoreConfiguration::class.simpleName}(ndsStorePath=$ndsStorePath, keystorePath=$keystorePath, " +
            "accessPermit=$accessPermit, geopoliticalView=$geopoliticalView)"
}
