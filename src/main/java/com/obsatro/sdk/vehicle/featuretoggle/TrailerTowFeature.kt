package com.obsatro.sdk.vehicle.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.vehicle.ExperimentalTrailerApi

/**
 * Feature toggle for indicating whether the guidance should be building the routes with trailers or not.
 */
@ExperimentalTrailerApi
public object TrailerTowFeature : RuntimeFeature.Type
