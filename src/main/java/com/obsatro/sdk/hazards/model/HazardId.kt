package com.obsatro.sdk.hazards.model

/**
 * The unique identifier of a hazard.
 *
 * @property value The identifier as given by the hazards service.
 */
@JvmInline
public value class HazardId(public val value: String)
