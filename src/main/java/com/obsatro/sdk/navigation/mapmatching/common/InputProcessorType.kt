package com.obsatro.sdk.navigation.mapmatching.common

/**
 * The processor of the location input the native map matching uses.
 */
public enum class InputProcessorType {
    UNKNOWN,
    GSIP,
    PATH_MATCHER,
}
