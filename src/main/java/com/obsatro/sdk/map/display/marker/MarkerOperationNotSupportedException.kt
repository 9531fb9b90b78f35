package com.obsatro.sdk.map.display.marker

import com.obsatro.sdk.common.UniqueId

/**
 * Thrown when an operation is used on a marker that does not support it, such as changing the
 * image of a marker drawn from a GeoJSON source.
 */
public class MarkerOperationNotSupportedException(public val markerId: UniqueId) :
    UnsupportedOperationException("Operation not supported for marker with id $markerId.")
