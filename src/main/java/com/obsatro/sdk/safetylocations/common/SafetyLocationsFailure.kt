package com.obsatro.sdk.safetylocations.common

/**
 * A failure of the safety locations service.
 *
 * @property message Describes the failure.
 */
public abstract class SafetyLocationsFailure(public val message: String) {
    override fun toString(): String = "${this::class.simpleName}($message)"
}
