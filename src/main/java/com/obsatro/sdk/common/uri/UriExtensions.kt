package com.obsatro.sdk.common.uri

import android.net.Uri
import kotlin.Result
import kotlin.ULong
import kotlin.text.Regex

/**
 * The first "z/x/y.ext" segment that ends the string or is followed by '?'. Example:
 * ".../3/5/6.pbf?key=k" captures 3, 5 and 6.
 */
private const val TILE_URL_REGEX_PATTERN = "(\\d+)/(\\d+)/(\\d+)\\.(pbf|png|jpg)($|\\?)"

/**
 * Tile id encodes the zoom level on 5 bits and the x and y coordinates on 22 bits each.
 *
 * @return result of tile id.
 */
public fun Uri.generateTileId(): Result<ULong> =
    getTileOptions()
        .map { tileOptions ->
            val zoomBits = tileOptions.zoomLevel.toLong() and 0x1F
            val xBits = tileOptions.x.toLong() and 0x3FFFFF
            val yBits = tileOptions.y.toLong() and 0x3FFFFF

            when {
                // toULong sign-extends, so negative values also fail these checks.
                tileOptions.zoomLevel.toULong() > 31UL ->
                    Result.failure(IllegalArgumentException("zoomLevel is invalid"))

                tileOptions.x.toULong() > 0x3FFFFFUL ->
                    Result.failure(IllegalArgumentException("x is invalid"))

                tileOptions.y.toULong() > 0x3FFFFFUL ->
                    Result.failure(IllegalArgumentException("y is invalid"))

                else -> Result.success((zoomBits shl 44 or (xBits shl 22) or yBits).toULong())
            }
        }
        .getOrElse { Result.failure(it) }

/**
 * @return TileOptions extrapolated from the url.
 */
public fun Uri.getTileOptions(): Result<TileOptions> {
    val matcherMatch = Regex(TILE_URL_REGEX_PATTERN).find(this.toString())

    return if (matcherMatch != null) {
        val (zoom, x, y) = matcherMatch.destructured

        Result.success(
            TileOptions(
                zoomLevel = Integer.parseInt(zoom),
                x = Integer.parseInt(x),
                y = Integer.parseInt(y),

            ),
        )
    } else {
        Result.failure(IllegalArgumentException("URI is missing some segments"))
    }
}

/**
 * Value which is used for HTTP scheme comparison.
 */
public const val HTTP_SCHEME: String = "http"

/**
 * Value which is used for HTTPS scheme comparison.
 */
public const val HTTPS_SCHEME: String = "https"

/**
 * This regex is used for redaction of keys (defined by pattern WITH_HIDDEN_KEY_URI_KEY_REDACTION_PATTERN)
 * in the query parameters of the URI.
 */
internal val WITH_HIDDEN_KEY_URI_REDACTION_REGEX by lazy { Regex(WITH_HIDDEN_KEY_URI_KEY_REDACTION_PATTERN) }

/**
 * That's the regex pattern which is used for detection of keys in the query parameters of the URI.
 */
internal const val WITH_HIDDEN_KEY_URI_KEY_REDACTION_PATTERN = "([a-z_-]*key|secret)=.+"

/**
 * It defines replace for the keys (defined by pattern WITH_HIDDEN_KEY_URI_KEY_REDACTION_PATTERN)
 * in the query parameters of the URI.
 */
internal const val WITH_HIDDEN_KEY_URI_KEY_REDACTION_REPLACEMENT = "$1=***"
