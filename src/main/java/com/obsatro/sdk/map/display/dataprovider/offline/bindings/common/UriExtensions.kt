package com.obsatro.sdk.map.display.dataprovider.offline.bindings.common

import android.net.Uri
import com.obsatro.sdk.common.uri.decode

private const val TERRAIN_API_TILE_ENDPOINT = "api.obsatro.com/map/tile/terrain"

private const val POI_EXTENDED_API_TILE_ENDPOINT = "api.obsatro.com/map/2/tile/poi"

/**
 * This path is a prefix of the POI extended path, so a POI extended tile URI also passes
 * isMapDisplayV2TileRequest.
 */
private const val MAPS_API_V2_TILE_ENDPOINT = "api.obsatro.com/map/2/tile"

private const val HILL_SHADE_API_TILE_ENDPOINT = "api.obsatro.com/map/1/tile/hill"

/**
 * Matched as a literal substring, so the include value must be exactly this; a list with further
 * entries inside the brackets does not match.
 */
private const val RESTRICTION_API_TILE_PARAMETER = "include=[road_restrictions]"


/**
 * Check if the given URI is a Map Display Tile v2 API request.
 *
 * @receiver The URI to be checked.
 * @return true if this [Uri] is a tile request. Otherwise, returns false.
 */
fun Uri.isMapDisplayV2TileRequest(): Boolean {
    // Matching runs on the lowercased output of decode(), so every constant here must stay
    // lowercase. A plain contains() ignores the scheme and any text before the host.
    val decodedUriString = this.decode().lowercase()
    return decodedUriString.contains(MAPS_API_V2_TILE_ENDPOINT)
}

/**
 * Check if the given URI is a Hillshade Tile API request.
 *
 * @receiver The URI to be checked.
 * @return true if this [Uri] is a tile request. Otherwise, returns false.
 */
fun Uri.isHillShadeTileRequest(): Boolean {
    val decodedUriString = this.decode().lowercase()
    return decodedUriString.contains(HILL_SHADE_API_TILE_ENDPOINT)
}

/**
 * Checks if the URI is a tile request with road restrictions.
 *
 * @return `true` if the URI is a tile request with road restrictions, `false` otherwise.
 */
fun Uri.isWithRestrictionTileRequest(): Boolean =
    this.decode().lowercase().contains(RESTRICTION_API_TILE_PARAMETER)

/**
 * Check if this [Uri] is a Terrain Tile API request.
 *
 * @receiver The [Uri] to be checked.
 * @return true if this [Uri] is a terrain tile request. Otherwise, returns false.
 */
fun Uri.isTerrainTileRequest(): Boolean {
    val decodedUriString = this.decode().lowercase()
    return decodedUriString.contains(TERRAIN_API_TILE_ENDPOINT)
}

/**
 * Check if this [Uri] is a POI Extended Tile API request.
 *
 * @receiver The [Uri] to be checked.
 * @return true if this [Uri] is a POI extended tile request. Otherwise, returns false.
 */
fun Uri.isPoiExtendedTileRequest(): Boolean {
    val decodedUriString = this.decode().lowercase()
    return decodedUriString.contains(POI_EXTENDED_API_TILE_ENDPOINT)
}
