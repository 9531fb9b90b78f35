/*
 * Two-constant enum: North America, or anywhere else.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public enum MapRegion {
    NORTH_AMERICA,
    REST_OF_THE_WORLD;

    private MapRegion() {
    }

}
