package com.obsatro.sdk.mapreferences

/**
 * References of a route or path into the map data, for example the NDS arcs it runs over.
 */
public interface MapReferences
