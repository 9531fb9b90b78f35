package com.obsatro.sdk.safetylocations.online.internal;

/**
 * Declares no members, so implementing it only tags a type and adds no behaviour.
 */
public interface SafetyLocationsMarker {}
