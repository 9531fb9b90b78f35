package com.obsatro.sdk.navigation.routeprojection.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.navigation.routeprojection.annotation.ExperimentalAsyncRouteProjectionApi

/**
 * Runtime feature toggle for asynchronous route projection.
 */
@ExperimentalAsyncRouteProjectionApi
public object AsyncRouteProjectionFeature : RuntimeFeature.Type
