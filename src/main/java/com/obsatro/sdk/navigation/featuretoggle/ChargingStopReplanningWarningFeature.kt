package com.obsatro.sdk.navigation.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.navigation.warning.ExperimentalChargingStopReplanningWarningApi

/**
 * The charging stop replanning warning feature.
 */
@ExperimentalChargingStopReplanningWarningApi
object ChargingStopReplanningWarningFeature : RuntimeFeature.Type
