package com.obsatro.sdk.navigation.mapmatching.common

/**
 * The map matcher the native map matching uses.
 */
public enum class MatcherType {
    UNKNOWN,
    GSMM,
    PATH_MATCHER,
}
