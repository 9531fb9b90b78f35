package com.obsatro.sdk.map.display.gesture

/**
 * The common type of the listeners to map gestures.
 */
public interface MapGestureListener
