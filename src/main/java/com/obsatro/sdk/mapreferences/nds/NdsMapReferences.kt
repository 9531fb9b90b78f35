package com.obsatro.sdk.mapreferences.nds

import com.obsatro.sdk.mapreferences.MapReferences

/**
 * References into an NDS map: the arcs, in order, that a route or path runs over.
 *
 * @property mapId the map the arcs belong to.
 * @property arcInfos the arcs.
 */
public data class NdsMapReferences(
    val mapId: NdsMapId,
    val arcInfos: List<NdsArcInfo>,
) : MapReferences
