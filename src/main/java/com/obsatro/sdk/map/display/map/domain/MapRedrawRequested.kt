package com.obsatro.sdk.map.display.map.domain

/**
 * The map engine asks for a new frame to be drawn.
 */
public data object MapRedrawRequested : MapFrameEvent
