package com.obsatro.sdk.map.display.marker.domain

/**
 * Something that happened to a marker: a click, a long click, a selection change.
 */
public abstract class MarkerEvent
