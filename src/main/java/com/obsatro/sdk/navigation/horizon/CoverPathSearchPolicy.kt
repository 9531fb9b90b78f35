package com.obsatro.sdk.navigation.horizon

/**
 * The main path is searched as far as needed to cover the paths of all other horizon options.
 * Used by the internal cover subscription of the horizon engine.
 */
public object CoverPathSearchPolicy : PathSearchDistancePolicy {
    override fun toString(): String = "CoverPathSearchPolicy"
}
