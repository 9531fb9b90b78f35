package com.obsatro.sdk.map.display.camera

/**
 * The zoom level of the map camera, from 0 (whole world) upwards.
 */
public typealias ZoomLevel = Double
