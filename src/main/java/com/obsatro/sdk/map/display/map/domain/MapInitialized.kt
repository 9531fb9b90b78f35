package com.obsatro.sdk.map.display.map.domain

/**
 * The map finished setting up.
 */
internal data object MapInitialized : MapEvent
