package com.obsatro.sdk.map.display.style.domain

/**
 * Something that happened to the map style.
 */
public interface StyleEvent
