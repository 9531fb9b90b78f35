package com.obsatro.sdk.mapreferences

/**
 * A position referenced into the map data, for example an offset on an NDS arc.
 */
public interface MapPosition
