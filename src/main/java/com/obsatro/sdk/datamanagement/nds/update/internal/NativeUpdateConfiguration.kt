/*
 * Holds the settings for native map updates and converts them into a MapUpdateConfiguration
 * protobuf message. The three storage paths and the language are always written. Every other
 * nullable field is written to the builder only when it is non-null, so absent values keep the
 * message defaults. Permit types and data removal strategies are mapped to proto enums, and an
 * unrecognised value throws IllegalArgumentException while converting.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import android.net.Uri
import com.obsatro.quantity.Memory
import com.obsatro.sdk.datamanagement.nds.NdsStoreAccessPermit
import com.obsatro.sdk.datamanagement.nds.update.NetworkConnectivityConfiguration
import com.obsatro.sdk.datamanagement.nds.update.automatic.AutomaticNdsStoreUpdaterConfiguration.AllRegions
import com.obsatro.sdk.datamanagement.nds.update.automatic.AutomaticNdsStoreUpdaterConfiguration.DataRemovalStrategy
import com.obsatro.sdk.datamanagement.nds.update.automatic.AutomaticNdsStoreUpdaterConfiguration.RegionsAlongRoute
import com.obsatro.sdk.datamanagement.nds.update.automatic.AutomaticNdsStoreUpdaterConfiguration.RelevantRegions
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate
import java.io.File
import java.util.Locale

internal data class NativeUpdateConfiguration(
    val ndsStorePath: File,
    val updateStoragePath: File,
    val keystorePath: File?,
    val storeAccessPermit: NdsStoreAccessPermit?,
    val temporaryStoragePath: File?,
    val persistentStoragePath: File,
    val updateServerUri: Uri?,
    val updateServerApiKey: String?,
    val allRegions: AllRegions?,
    val relevantRegions: RelevantRegions?,
    val regionsAlongRoute: RegionsAlongRoute?,
    val dataRemovalStrategy: DataRemovalStrategy?,
    val mapDiskUsageQuota: Memory?,
    val geopoliticalView: String?,
    val locale: Locale,
    val manualUpdateMeteredConnectivityConfig: NetworkConnectivityConfiguration?,
) {

    @Suppress("ComplexMethod")
    fun toMapUpdateConfiguration(): MapUpdate.MapUpdateConfiguration =
        MapUpdate.MapUpdateConfiguration.newBuilder().apply {
            setMapPath(ndsStorePath.toString())
            // The label is needed because the protobuf builder has its own generated getters for
            // the same field names, such as getUpdateStoragePath, and inside apply those would
            // shadow this class's properties.
            setUpdateStoragePath(this@NativeUpdateConfiguration.updateStoragePath.toString())
            setPersistentStoragePath(this@NativeUpdateConfiguration.persistentStoragePath.toString())
            this@NativeUpdateConfiguration.keystorePath?.let { setKeystorePath(it.toString()) }
            this@NativeUpdateConfiguration.storeAccessPermit?.let {
                // The permit content is copied unchanged, and only the subtype chooses the proto
                // permit type; any other subtype aborts the whole conversion.
                setStoreAccessPermit(
                    MapUpdate.NdsStoreAccessPermit.newBuilder()
                        .setContent(it.content)
                        .setType(
                            when (it) {
                                is NdsStoreAccessPermit.KeystorePassword ->
                                    MapUpdate.NdsStoreAccessPermit.PERMIT_TYPE.PASSWORD
                                is NdsStoreAccessPermit.MapLicense ->
                                    MapUpdate.NdsStoreAccessPermit.PERMIT_TYPE.MAP_LICENSE
                                else -> throw IllegalArgumentException(
                                    "Non-supported NdsStoreAccessPermit: ${it.javaClass.name}",
                                )
                            },
                        ).build(),
                )
            }
            this@NativeUpdateConfiguration.temporaryStoragePath?.let { setTemporaryStoragePath(it.toString()) }
            this@NativeUpdateConfiguration.updateServerUri?.let { setUpdateServerUri(it.toString()) }
            this@NativeUpdateConfiguration.updateServerApiKey?.let { setUpdateServerApiKey(it) }
            // Only the presence of allRegions matters; none of its contents are read.
            allRegions?.let {
                setIqmapsAllregionsEnabled(true)
            }
            relevantRegions?.let {
                setIqmapsRelevantRegionsEnabled(true)
                // The radius is sent in meters after toInt, and the native field is only set when
                // relevantRegions is present.
                setIqmapsRelevantRegionsRadiusInMeters(it.radius.inMeters().toInt())
                // inWholeMinutes truncates, so an interval of 90 seconds becomes 1 minute and one
                // of 59 seconds becomes 0.
                setIqmapsRelevantRegionsIntervalInMinutes(it.updateInterval.inWholeMinutes.toInt())
                // inWholeDays truncates, so 36 hours becomes 1 day; unlike radius and interval,
                // this value is passed as a Long.
                setIqmapsRelevantRegionsForbidMeteredConnectionUntilRegionAge(
                    it.networkConnectivity.regionAgeForMeteredConnections.inWholeDays,
                )
            }
            regionsAlongRoute?.let {
                setIqmapsRegionsAlongRouteEnabled(true)
                setIqmapsRegionsAlongRouteRadius(it.radius.inMeters().toInt())
                setIqmapsRegionsAlongRouteForbidMeteredConnectionUntilRegionAge(
                    it.networkConnectivity.regionAgeForMeteredConnections.inWholeDays,
                )
            }
            // Disabled is sent as None; every other value except CompleteRemoval throws.
            this@NativeUpdateConfiguration.dataRemovalStrategy?.let {
                setDataRemovalStrategy(
                    when (it) {
                        DataRemovalStrategy.Disabled -> MapUpdate.MapUpdateConfiguration.DataRemovalStrategy.None
                        DataRemovalStrategy.CompleteRemoval ->
                            MapUpdate.MapUpdateConfiguration.DataRemovalStrategy.CompleteRemoval
                        else -> throw IllegalArgumentException(
                            "Non-supported DataRemovalStrategy: $it",
                        )
                    },
                )
            }
            // The quota is sent as a whole byte count.
            this@NativeUpdateConfiguration.mapDiskUsageQuota?.let { setMapDiskUsageQuota(it.inWholeBytes()) }
            this@NativeUpdateConfiguration.geopoliticalView?.let { setGeopoliticalView(it) }
            // Without this config the metered flag keeps the message default.
            manualUpdateMeteredConnectivityConfig?.let {
                setManualUpdateAllowMeteredConnection(it.isMeteredAllowed)
            }

            // Java's Locale gives ISO-3 codes, so German in Germany becomes deu and DEU; a locale
            // with no country or script gives empty strings, and getISO3Language throws
            // MissingResourceException when no three-letter code exists.
            setLanguage(
                MapUpdate.Language.newBuilder()
                    .setLanguageCode(locale.isO3Language)
                    .setCountryCode(locale.isO3Country)
                    .setScriptCode(locale.script)
                    .build(),
            )
        }.build()
}
