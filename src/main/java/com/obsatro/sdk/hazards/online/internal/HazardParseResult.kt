package com.obsatro.sdk.hazards.online.internal

/**
 * What a hazard message asks for: a hazard update or a removal.
 */
internal sealed interface HazardParseResult
