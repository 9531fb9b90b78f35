package com.obsatro.sdk.map.display.map.domain

/**
 * Something that concerns the drawing of map frames.
 */
public interface MapFrameEvent
