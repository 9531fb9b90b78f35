package com.obsatro.sdk.navigation.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature

/**
 * The reduced guidance confirmation distance feature.
 */
@ExperimentalGuidanceTriggeringApi
object ReducedGuidanceConfirmationDistanceFeature : RuntimeFeature.Type
