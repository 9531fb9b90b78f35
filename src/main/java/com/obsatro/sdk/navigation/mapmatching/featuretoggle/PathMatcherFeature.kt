package com.obsatro.sdk.navigation.mapmatching.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature

/**
 * Runtime toggle key: while enabled, the native map matching uses the path matcher.
 */
object PathMatcherFeature : RuntimeFeature.Type
