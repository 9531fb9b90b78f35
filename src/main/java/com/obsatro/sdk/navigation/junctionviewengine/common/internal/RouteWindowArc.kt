/*
 * Identifies one arc of a route window by its key and region, with its tail and head offsets as
 * distances.
 */
package com.obsatro.sdk.navigation.junctionviewengine.common.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.mapreferences.nds.NdsArcKey
import com.obsatro.sdk.mapreferences.nds.NdsRegionId

internal data class RouteWindowArc(
    val key: NdsArcKey,
    val regionId: NdsRegionId,
    val arcTailOffset: Distance,
    val arcHeadOffset: Distance,
)
