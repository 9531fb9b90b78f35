package com.obsatro.sdk.featuretoggle

/**
 * Type of feature that is used to configure toggle for chosen NDS.live Orbis LOL endpoints.
 */
@ExperimentalNdsLiveOrbisLolEndpointApi
public object NdsLiveOrbisLolEndpointFeature : RuntimeFeature.Type
