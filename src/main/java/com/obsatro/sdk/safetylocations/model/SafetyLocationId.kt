package com.obsatro.sdk.safetylocations.model

/**
 * The unique identifier of a safety location.
 *
 * @property value The identifier as given by the safety locations service.
 */
@JvmInline
public value class SafetyLocationId(public val value: Int)
