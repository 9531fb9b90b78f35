package com.obsatro.sdk.map.display.route

import android.net.Uri

/**
 * Marks a stretch of a route drawn differently from the rest.
 *
 * @property indexRange The indices of the route geometry the stretch covers, both ends included.
 * @property type The kind of stretch.
 * @property textureUri A texture drawn along the stretch, or `null` for the default look.
 */
public data class RouteSection(
    public val indexRange: IntRange,
    public val type: RouteSectionType,
    public val textureUri: Uri? = null,
)
