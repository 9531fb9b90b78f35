package com.obsatro.sdk.navigation.routeprojection.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.navigation.routeprojection.annotation.ExperimentalLimitlessRouteProjectionApi

/**
 * Runtime feature toggle for limitless route projection.
 */
@ExperimentalLimitlessRouteProjectionApi
public object LimitlessRouteProjectionFeature : RuntimeFeature.Type
