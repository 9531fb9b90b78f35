package com.obsatro.sdk.datamanagement.nds.update

import android.net.Uri
import com.obsatro.quantity.Memory
import com.obsatro.sdk.datamanagement.nds.update.automatic.AutomaticNdsStoreUpdaterConfiguration
import java.io.File
import java.util.Locale
import java.util.Objects
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Configuration for the [NdsStoreUpdater].
 *
 * @property updateStoragePath Path to the folder where updates will be stored, The provided folder should be an empty folder.
 * @property persistentStoragePath Path to the folder where downloaded files will be stored.
 * @property updateServerUri The server URI from which updates are downloaded.
 * @property updateServerApiKey The custom API key for the update server.
 * @property locale The locale which is going to be used by the NDS Store Updater.
 * @property automaticUpdates The configuration for the automatic NDS Store updates.
 * @property manualUpdateNetworkConfig The [NetworkConnectivityConfiguration] used for a manual map update. Can either be
 * NetworkConnectivityConfiguration(true) or NetworkConnectivityConfiguration(false). Other values are not allowed!
 * @property mapDiskUsageQuota A maximum available memory size to be used for map snapshot data on a disk. Default value is null.
 * @throws [IllegalArgumentException] in case not supported [manualUpdateNetworkConfig] is provided.
 */
public class NdsStoreUpdaterConfiguration {
    public val updateStoragePath: File
    public val persistentStoragePath: File
    public val updateServerUri: Uri?
    public val updateServerApiKey: String?
    public val locale: Locale
    public val automaticUpdates: AutomaticNdsStoreUpdaterConfiguration?

    @BetaManualMapUpdateApi
    public val manualUpdateNetworkConfig: NetworkConnectivityConfiguration
    public val mapDiskUsageQuota: Memory?

    @OptIn(BetaManualMapUpdateApi::class)
    public constructor(
        updateStoragePath: File,
        persistentStoragePath: File,
        updateServerUri: Uri? = null,
        updateServerApiKey: String? = null,
        locale: Locale = DEFAULT_LOCALE,
        automaticUpdates: AutomaticNdsStoreUpdaterConfiguration? = null,
        mapDiskUsageQuota: Memory? = null,
    ) {
        this.updateStoragePath = updateStoragePath
        this.persistentStoragePath = persistentStoragePath
        this.updateServerUri = updateServerUri
        this.updateServerApiKey = updateServerApiKey
        this.locale = locale
        this.automaticUpdates = automaticUpdates
        // This constructor cannot be given a network config, so it always stores the "metered
        // allowed" value (zero days), which also passes the check in the other constructor.
        this.manualUpdateNetworkConfig = NetworkConnectivityConfiguration(isMeteredAllowed = true)
        this.mapDiskUsageQuota = mapDiskUsageQuota
    }

    /**
     * Callers must opt in to BetaManualMapUpdateApi to pass manualUpdateNetworkConfig.
     */
    @BetaManualMapUpdateApi
    public constructor(
        updateStoragePath: File,
        persistentStoragePath: File,
        updateServerUri: Uri? = null,
        updateServerApiKey: String? = null,
        locale: Locale = DEFAULT_LOCALE,
        automaticUpdates: AutomaticNdsStoreUpdaterConfiguration? = null,
        manualUpdateNetworkConfig: NetworkConnectivityConfiguration = NetworkConnectivityConfiguration(isMeteredAllowed = true),
        mapDiskUsageQuota: Memory? = null,
    ) {
        this.updateStoragePath = updateStoragePath
        this.persistentStoragePath = persistentStoragePath
        this.updateServerUri = updateServerUri
        this.updateServerApiKey = updateServerApiKey
        this.locale = locale
        this.automaticUpdates = automaticUpdates
        this.mapDiskUsageQuota = mapDiskUsageQuota
        // Only zero days or Duration.INFINITE are accepted, which are exactly what
        // NetworkConnectivityConfiguration(true) and (false) produce. For example, a duration of 7
        // days throws IllegalArgumentException here.
        require(
            value = manualUpdateNetworkConfig.regionAgeForMeteredConnections == 0.toDuration(DurationUnit.DAYS) ||
                manualUpdateNetworkConfig.regionAgeForMeteredConnections == Duration.INFINITE,
        ) {
            "The value of manualUpdateNetworkConfig can either be NetworkConnectivityConfiguration(true) or NetworkConnectivityConfiguration(false)"
        }
        // Assigned only after the check passes, so no instance is returned holding an unsupported
        // value.
        this.manualUpdateNetworkConfig = manualUpdateNetworkConfig
    }

    /**
     * Returns a copy with the given values; [manualUpdateNetworkConfig] is reset to its default.
     */
    public fun copy(
        updateStoragePath: File = this.updateStoragePath,
        persistentStoragePath: File = this.persistentStoragePath,
        updateServerUri: Uri? = this.updateServerUri,
        updateServerApiKey: String? = this.updateServerApiKey,
        locale: Locale = this.locale,
        automaticUpdates: AutomaticNdsStoreUpdaterConfiguration? = this.automaticUpdates,
        mapDiskUsageQuota: Memory? = this.mapDiskUsageQuota,
    ): NdsStoreUpdaterConfiguration = NdsStoreUpdaterConfiguration(
        updateStoragePath,
        persistentStoragePath,
        updateServerUri,
        updateServerApiKey,
        locale,
        automaticUpdates,
        mapDiskUsageQuota,
    )

    /**
     * manualUpdateNetworkConfig is left out, so two configurations that differ only in it compare
     * equal. This matches copy, which resets it to the default.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NdsStoreUpdaterConfiguration) return false
        return updateStoragePath == other.updateStoragePath &&
            persistentStoragePath == other.persistentStoragePath &&
            updateServerUri == other.updateServerUri &&
            updateServerApiKey == other.updateServerApiKey &&
            locale == other.locale &&
            mapDiskUsageQuota == other.mapDiskUsageQuota &&
            automaticUpdates == other.automaticUpdates
    }

    /**
     * Must hash exactly the fields that equals compares, or hash-based collections will break.
     */
    override fun hashCode(): Int = Objects.hash(
        updateStoragePath,
        persistentStoragePath,
        updateServerUri,
        updateServerApiKey,
        locale,
        mapDiskUsageQuota,
        automaticUpdates,
    )

    /**
     * manualUpdateNetworkConfig is omitted here, as it is in equals and hashCode.
     */
    override fun toString(): String =
        "NdsStoreUpdaterConfiguration(updateStoragePath=$updateStoragePath, persistentStoragePath=$persistentStoragePath, " +
            "updateServerUri=$updateServerUri, updateServerApiKey=$updateServerApiKey, locale=$locale, " +
            "automaticUpdates=$automaticUpdates, mapDiskUsageQuota=$mapDiskUsageQuota)"

    public companion object {
        /**
         * This is a getter, so it reads Locale.getDefault() on every access. The constructor's
         * default value is taken when the configuration is created, and later changes to the
         * default locale do not affect it.
         */
        public val DEFAULT_LOCALE: Locale
            get() = Locale.getDefault()
    }
}
