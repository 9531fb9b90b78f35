package com.obsatro.sdk.map.display.gesture.domain

/**
 * A gesture recognised on the map view, before the map reacts to it.
 */
public abstract class GestureEvent
