/*
 * Pairs a base image with its overlays as a value-equality cache key.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.image.Image

internal data class CacheKey(val baseImage: Image, val imageOverlays: List<Any?>)
