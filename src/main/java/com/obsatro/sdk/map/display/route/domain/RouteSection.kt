package com.obsatro.sdk.map.display.route.domain

import android.net.Uri

/**
 * Represents a route section with assigned route section type and textures.
 *
 * @property startIndex The start index of the section of the route geometry this segment describes.
 * @property endIndex The end index of the section of the route geometry this segment describes.
 * @property type The type of section.
 * @property textureUri The URI of the texture specific to this section.
 */

data class RouteSection(
    val startIndex: Int,
    val endIndex: Int,
    val type: RouteSectionType,
    val textureUri: Uri? = null,
)
