package com.obsatro.sdk.map.display.location.domain

/**
 * Something that happened to the location marker.
 */
internal sealed interface LocationEvent
