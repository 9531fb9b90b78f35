package com.obsatro.sdk.map.display.common.internal

/**
 * A change of one property of a marker, applied by [MarkerManager.updateMarker].
 */
internal interface MarkerUpdate
