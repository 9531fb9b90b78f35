package com.obsatro.sdk.map.display.camera

/**
 * The tilt of the map camera in degrees, 0 looking straight down.
 */
public typealias Tilt = Double
