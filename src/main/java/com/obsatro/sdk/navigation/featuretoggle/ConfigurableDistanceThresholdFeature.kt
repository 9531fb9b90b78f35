package com.obsatro.sdk.navigation.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature

/**
 * The configurable distance threshold feature.
 */
object ConfigurableDistanceThresholdFeature : RuntimeFeature.Type
