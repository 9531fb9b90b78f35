package com.obsatro.sdk.map.display.map.domain

/**
 * The map began loading its first style.
 */
internal data object InitialStyleLoading : MapEvent
