package com.obsatro.sdk.map.display.polyline

import com.obsatro.sdk.common.UniqueId

/**
 * Exception thrown when an operation is not supported for a polyline
 *
 * @property id of the polyline for which the operation is not supported
 *
 */
class PolylineOperationNotSupportedException(
    @Suppress("MemberVisibilityCanBePrivate")
    val id: UniqueId,
) : RuntimeException("The operation is not supported for Polyline: $id")
