package com.obsatro.sdk.mapreferences.nds

import com.obsatro.sdk.mapreferences.MapPosition

/**
 * A position on an NDS arc.
 *
 * @property arcInfo the arc and the offsets of the position on it.
 */
public data class NdsMapPosition(
    val arcInfo: NdsArcInfo,
) : MapPosition
