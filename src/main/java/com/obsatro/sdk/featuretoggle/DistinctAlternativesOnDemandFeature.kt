/*
 * Public opt-in feature type without an override, so it defaults to off.
 */
package com.obsatro.sdk.featuretoggle

import com.obsatro.sdk.annotations.AlphaDistinctAlternativesOnDemandApi

@AlphaDistinctAlternativesOnDemandApi
public object DistinctAlternativesOnDemandFeature : RuntimeFeature.Type
