package com.obsatro.sdk.common.event

/**
 * Marker for the events that components exchange through an [EventMessenger].
 */
interface Event
