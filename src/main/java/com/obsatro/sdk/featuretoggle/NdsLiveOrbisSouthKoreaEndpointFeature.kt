package com.obsatro.sdk.featuretoggle

import com.obsatro.sdk.annotations.junctionview.ExperimentalKoreaJunctionViewApi

/**
 * Type of feature that is used to configure toggle for chosen NDS.live Orbis South Korea endpoints.
 */
@ExperimentalKoreaJunctionViewApi
public object NdsLiveOrbisSouthKoreaEndpointFeature : RuntimeFeature.Type
