package com.obsatro.sdk.map.display.camera

/**
 * The rotation of the map camera in degrees clockwise from north.
 */
public typealias Rotation = Double
