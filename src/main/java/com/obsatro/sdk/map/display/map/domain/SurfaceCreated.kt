package com.obsatro.sdk.map.display.map.domain

/**
 * The surface the map draws on was created.
 */
internal data object SurfaceCreated : MapEvent
