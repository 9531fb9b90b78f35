/*
 * Turns finished OkHttp responses into telemetry metric events and posts them through Telemetry.
 * Both public handlers return early unless isTelemetryAllowed passes, rebuild a Uri from the
 * request URL, classify it by matching substrings against the companion constants, and attach a
 * packed tile id when the type counts as a map tile. onDataDownloadedEvent reports body size and a
 * bucketed status code, while onDataRequestedEvent reports whether the response came from cache.
 * Each event is stamped with the injected time provider's clock.
 */
package com.obsatro.sdk.common.httphandler.telemetry

import android.net.Uri
import com.obsatro.quantity.Memory
import com.obsatro.sdk.common.httphandler.bodySize
import com.obsatro.sdk.common.httphandler.isTelemetryAllowed
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.uri.UriProvider
import com.obsatro.sdk.common.uri.generateTileId
import com.obsatro.sdk.common.uri.withHiddenKey
import com.obsatro.sdk.datamanagement.common.telemetry.CacheRequestInfo
import com.obsatro.sdk.datamanagement.common.telemetry.CacheRequestState
import com.obsatro.sdk.datamanagement.common.telemetry.DataManagementArchive
import com.obsatro.sdk.datamanagement.common.telemetry.DataTransferInfo
import com.obsatro.sdk.datamanagement.common.telemetry.HttpResponseCode
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEvent
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEventTriggerType
import com.obsatro.sdk.datamanagement.common.telemetry.MetricInfoType
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.telemetry.Telemetry
import java.net.ProtocolException
import okhttp3.Response

internal class TelemetryProvider(private val timeProvider: SystemClockTimeProvider = SystemClockTimeProvider()) {

    /**
     * Every construction registers a new DataManagementArchive before any event can be posted.
     */
    init {
        Telemetry.registerArchive(DataManagementArchive())
    }

    /**
     * The first matching branch wins, so 204 must come before the 200..299 range to become
     * NoContent. For example, 201 maps to Ok, 304 to Redirection, and 0 to Unknown, while 100 or
     * 600 fall through to Other.
     */
    private fun getHttpResponseCode(statusCode: Int): HttpResponseCode =
        when (statusCode) {
            0 -> {
                HttpResponseCode.Unknown
            }

            204 -> {
                HttpResponseCode.NoContent
            }

            in 200..299 -> {
                HttpResponseCode.Ok
            }

            in 300..399 -> {
                HttpResponseCode.Redirection
            }

            in 400..499 -> {
                HttpResponseCode.ClientError
            }

            in 500..599 -> {
                HttpResponseCode.ServerError
            }

            else -> {
                HttpResponseCode.Other
            }
        }

    /**
     * Order matters because the constants overlap: an Orbis satellite URL also contains
     * ORBIS_MAP_TILE_TYPE, so the satellite check has to run before MAP_TILES_FILTER. All matches
     * are case-sensitive except the 3D check.
     */
    private fun getMetricInfoType(uri: Uri): MetricInfoType {
        val uriString = uri.toString()
        return when {
            uriString.contains(SATELLITE_TILE_TYPE) || uriString.contains(ORBIS_SATELLITE_TILE_TYPE) -> {
                MetricInfoType.MapDisplaySatelliteTile
            }

            uriString.contains(HILL_SHADE_TYPE) || uriString.contains(ORBIS_HILL_SHADE_TYPE) -> {
                MetricInfoType.MapDisplayHillshadeTile
            }

            uriString.contains(TRAFFIC_FLOW_TYPE) -> {
                MetricInfoType.MapDisplayTrafficFlowTile
            }

            uriString.contains(TRAFFIC_INCIDENT_TYPE) -> {
                MetricInfoType.MapDisplayTrafficIncidentTile
            }

            uriString.contains(MAP_3D_TILE_TYPE, ignoreCase = true) -> {
                MetricInfoType.MapDisplay3DTile
            }

            MAP_TILES_FILTER.any { uriString.contains(it) } -> {
                MetricInfoType.MapDisplayTile
            }

            // ASSET_TYPE is used as a regex, so it matches "style/" followed by a single digit,
            // for example "…/style/2/…".
            MAP_NON_TILES_FILTER.any { uriString.contains(it) } || ASSET_TYPE.toRegex().containsMatchIn(uriString) -> {
                MetricInfoType.MapDisplayNonTile
            }

            // A URL containing "/calculateRoute/" and "?reconstructionMode=update" maps to
            // RoutingUpdate, and without that query it maps to RoutingInitialPlanning.
            ROUTING_FILTER.any { uriString.contains(it) } -> {
                if (uriString.contains(ROUTING_UPDATE)) {
                    MetricInfoType.RoutingUpdate
                } else {
                    MetricInfoType.RoutingInitialPlanning
                }
            }

            else -> {
                // The URI is logged with its key hidden, so credentials in the query stay out of
                // the logs.
                val unknown = MetricInfoType.Other
                Logger.i(TAG) {
                    "Telemetry: Unable to get the metric info type for uri=${uri.withHiddenKey()}"
                }
                unknown
            }
        }
    }

    /**
     * When the tile id cannot be derived, the result is 0, which is also the value used for
     * non-tile types, so 0 stands for "no id". The ULong-to-Long conversion here and the toULong
     * at the call sites keep the same bits.
     */
    private fun getPackedTileId(metricInfoType: MetricInfoType, uri: Uri): Long =
        if (isMapTile(metricInfoType)) {
            uri.generateTileId().getOrElse {
                Logger.w(TAG) {
                    "Telemetry: Unable to get the tile options for uri=${uri.withHiddenKey()}"
                }
                0UL
            }.toLong()
        } else {
            0
        }

    /**
     * Only Other and MapDisplayNonTile are excluded, so routing types also count as tiles here and
     * go through generateTileId.
     */
    private fun isMapTile(metricInfoType: MetricInfoType): Boolean =
        metricInfoType != MetricInfoType.Other && metricInfoType != MetricInfoType.MapDisplayNonTile

    fun onDataDownloadedEvent(response: Response) {
        if (!response.isTelemetryAllowed()) {
            return
        }
        // If bodySize throws for any reason, or returns null, no event is posted. Only a
        // ProtocolException is logged.
        val responseBodySize = runCatching { response.bodySize() }.onFailure { e ->
            if (e is ProtocolException) {
                Logger.w(TAG) {
                    "Unexpected end of stream, aborting sending of telemetry event."
                }
            }
        }.getOrNull() ?: return

        // The Uri is rebuilt from the full URL string, including the query, which the
        // routing-update check depends on.
        val uri = UriProvider.fromString(uri = response.request.url.toString())
        val metricInfoType = getMetricInfoType(uri)
        // The trigger type is always Unknown for downloads reported here.
        val transferInfo = DataTransferInfo.WithId(
            getPackedTileId(metricInfoType, uri).toULong(),
            metricInfoType,
            MetricEventTriggerType.Unknown,
            Memory.bytes(responseBodySize),
            getHttpResponseCode(response.code),
        )
        val event = MetricEvent(
            downloads = listOf(transferInfo),
            timestamp = timeProvider.currentTimeMillis(),
        )
        Telemetry.post(event)
    }

    fun onDataRequestedEvent(response: Response) {
        if (!response.isTelemetryAllowed()) {
            return
        }

        val uri = UriProvider.fromString(uri = response.request.url.toString())
        val metricInfoType = getMetricInfoType(uri)

        // In OkHttp, a response that has only a cacheResponse was served from cache alone, and one
        // with both a cacheResponse and a networkResponse was a conditional revalidation. Anything
        // else, including a network-only response, counts as NotCached.
        val cacheState = if (response.cacheResponse != null && response.networkResponse == null) {
            CacheRequestState.CachedNotExpired
        } else if (response.cacheResponse != null && response.networkResponse != null) {
            CacheRequestState.CachedExpired
        } else {
            CacheRequestState.NotCached
        }
        val cacheInfo = CacheRequestInfo.WithId(
            getPackedTileId(metricInfoType, uri).toULong(),
            metricInfoType,
            cacheState,
        )

        val event = MetricEvent(
            requests = listOf(cacheInfo),
            timestamp = timeProvider.currentTimeMillis(),
        )
        Telemetry.post(event)
    }

    companion object {

        /**
         * The tag is the KClass itself, not a string, and is passed directly to Logger.
         */
        private val TAG = TelemetryProvider::class

        /**
         * The Orbis satellite and hillshade paths extend ORBIS_MAP_TILE_TYPE, which is why
         * getMetricInfoType checks them first.
         */
        private const val ORBIS_SATELLITE_TILE_TYPE = "/maps/orbis/map-display/tile/satellite/"
        private const val ORBIS_HILL_SHADE_TYPE = "/maps/orbis/map-display/tile/hillshade/"
        private const val ASSET_TYPE = "style/\\d"
        private const val METADATA_TYPE = "metadata."
        private const val ORBIS_MAP_TILE_TYPE = "/maps/orbis/map-display/tile/"
        private const val ORBIS_ASSET_TYPE = "/maps/orbis/assets"
        private const val FLOW_SEGMENT_DATA_TYPE = "/flowSegmentData/"
        private const val INCIDENT_VIEWPORT_TYPE = "/incidentViewport/"
        private const val INCIDENTS_DETAILS_TYPE = "/incidentDetails"
        /**
         * MAP_TILE_TYPE has no leading slash, so it also matches any path segment that ends in
         * "tile/basic/".
         */
        private const val MAP_TILE_TYPE = "tile/basic/"
        private const val HYBRID_TILE_TYPE = "/tile/hybrid/main"
        private const val LABELS_TILE_TYPE = "/tile/labels/main"
        private const val POI_TILE_TYPE = "/tile/poi/main"
        private const val HILL_SHADE_TYPE = "/tile/hill/"
        private const val SATELLITE_TILE_TYPE = "/tile/sat/"
        private const val TRAFFIC_FLOW_TYPE = "/tile/flow/"
        private const val TRAFFIC_INCIDENT_TYPE = "/tile/incidents/"
        private const val MAP_3D_TILE_TYPE = "/tile/3d/"

        /**
         * Any URL containing one of these paths, and not caught by an earlier, more specific
         * check, is a plain MapDisplayTile.
         */
        private val MAP_TILES_FILTER = listOf(
            ORBIS_MAP_TILE_TYPE,
            MAP_TILE_TYPE,
            HYBRID_TILE_TYPE,
            LABELS_TILE_TYPE,
            POI_TILE_TYPE,
        )
        /**
         * These paths mark map-related data that is not a tile, so it gets no tile id.
         */
        private val MAP_NON_TILES_FILTER = listOf(
            METADATA_TYPE,
            ORBIS_ASSET_TYPE,
            FLOW_SEGMENT_DATA_TYPE,
            INCIDENTS_DETAILS_TYPE,
            INCIDENT_VIEWPORT_TYPE,
        )

        private const val ROUTING_PLAN = "/calculateRoute/"
        private const val ROUTING_EV_PLAN = "/calculateLongDistanceEVRoute/"
        private const val ROUTING_UPDATE = "reconstructionMode=update"
        /**
         * Either route-calculation path marks a URL as routing, and ROUTING_UPDATE then separates
         * updates from initial planning.
         */
        private val ROUTING_FILTER = listOf(ROUTING_PLAN, ROUTING_EV_PLAN)
    }
}
