package com.obsatro.sdk.map.display.camera

/**
 * The vertical field of view of the map camera in degrees.
 */
public typealias FieldOfView = Double
