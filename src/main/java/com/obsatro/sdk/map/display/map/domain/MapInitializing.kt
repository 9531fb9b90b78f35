package com.obsatro.sdk.map.display.map.domain

/**
 * The map began setting up its engine.
 */
internal data object MapInitializing : MapEvent
