package com.obsatro.sdk.mapreferences.nds

import com.obsatro.quantity.Distance

/**
 * An NDS arc and the part of it that is used.
 *
 * @property arcKey the key of the arc.
 * @property arcLength the length of the arc.
 * @property arcTailOffset the unused length at the start of the arc.
 * @property arcHeadOffset the unused length at the end of the arc.
 * @property travelDistance the distance travelled on the arc.
 * @property regionId the update region of the arc.
 * @property arcTailSegmentIndex index of the arc segment that the tail offset falls into, or `null`.
 */
public data class NdsArcInfo(
    val arcKey: NdsArcKey,
    val arcLength: Distance,
    val arcTailOffset: Distance,
    val arcHeadOffset: Distance,
    val travelDistance: Distance,
    val regionId: NdsRegionId,
    val arcTailSegmentIndex: Int? = null,
)
