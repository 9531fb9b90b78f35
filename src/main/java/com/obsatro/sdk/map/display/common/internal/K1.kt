package com.obsatro.sdk.map.display.common.internal

/**
 * Thrown when a GeoJSON feature is added under an identifier already in use, or changed or removed
 * under one not in use.
 */
internal class K1(message: String) : IllegalArgumentException(message)
