/*
 * Three road categories, ordered by declaration for ordinal and compareTo.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public enum RoadCategory {
    CONTROLLED_ACCESS,
    CITY,
    RURAL
}
