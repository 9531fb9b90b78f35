package com.obsatro.sdk.hazards.common

/**
 * A failure of the hazards service.
 *
 * @property message Describes the failure.
 */
public abstract class HazardsFailure(public val message: String) {
    override fun toString(): String = "${this::class.simpleName}($message)"
}
