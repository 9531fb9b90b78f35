package com.obsatro.sdk.navigation.telemetry.internal

import com.google.protobuf.ByteString
import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.Event
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence.Codebook
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence.FCDContainer
import com.obsatro.trace.fcd.ingest.parsers.fCDContainer

/**
 * Matches the m10 field, which holds the tile id at this level.
 */
private const val MORTON_TILE_LEVEL = 10

/**
 * Packs a navigation event into a container: its text under [Codebook.TT_NAVIGATION_EVENT], with
 * the tile of [position] when one is known.
 */
internal fun Event.toFcdContainer(position: GeoPoint?): FCDContainer =
    fCDContainer {
        code = Codebook.TT_NAVIGATION_EVENT
        if (position != null) {
            m10 = MortonTile.fromCoordinates(position, MORTON_TILE_LEVEL).id
        }
        data = ByteString.copyFromUtf8(this@toFcdContainer.toString())
    }
