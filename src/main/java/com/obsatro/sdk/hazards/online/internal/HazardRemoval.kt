package com.obsatro.sdk.hazards.online.internal

import com.obsatro.sdk.hazards.model.HazardId

/**
 * A message removing the hazard with [hazardId].
 */
internal data class HazardRemoval(
    val hazardId: HazardId,
) : HazardParseResult
