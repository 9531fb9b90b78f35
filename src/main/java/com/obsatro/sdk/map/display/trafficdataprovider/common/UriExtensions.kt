package com.obsatro.sdk.map.display.trafficdataprovider.common

import android.net.Uri
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger

/**
 * TAG to be used in log messages.
 */
private const val TAG = "TrafficDataProvider"

/**
 * Part of a traffic tile request path that identifies a traffic tile v4 request.
 */
private const val TRAFFIC_TILE_V4_END_POINT = "api.obsatro.com/traffic/map/4/tile"

/**
 * URI parameter name for tags.
 */
private const val URI_TAGS_PARAM = "tags"

internal fun Uri.isTrafficTileV4Request(): Boolean {
    // Matches anywhere in the full URI string; lowercasing makes the check case-insensitive
    // because the constant is lowercase.
    val url = "$this"
    return url.lowercase().contains(
        TRAFFIC_TILE_V4_END_POINT,
        ignoreCase = false,
    )
}

/**
 * Reads the comma separated tags from the URI, dropping the first and last character of the
 * parameter value.
 */
internal fun Uri.tags(): Array<String> =
    getQueryParameter(URI_TAGS_PARAM)
        ?.drop(1)?.dropLast(1)?.split(",")?.toTypedArray() ?: arrayOf<String>().also {
        // A missing tags parameter yields an empty array; the error is logged only when that level
        // is enabled.
        if (Logger.isLoggable(LogLevel.ERROR)) {
            Logger.e(TAG) { "tags are null in uri=$this" }
        }
    }
