/*
 * Converts a coordinate into a Morton tile at the given maximum zoom and writes that tile's id
 * into the DSL builder through setM10.
 */
package com.obsatro.sdk.navigation.telemetry.internal;

import com.obsatro.sdk.common.morton.MortonTile;
import com.obsatro.sdk.location.GeoPoint;
import com.obsatro.trace.fcd.ingest.parsers.FCDContainerKt;

public abstract class FcdTileBinding {
    public static void setTileId(MortonTile.Companion companion, GeoPoint coordinates, int maxZoom, FCDContainerKt.Dsl dsl) {
        dsl.setM10(companion.fromCoordinates(coordinates, maxZoom).getId());
    }
}
