package com.obsatro.sdk.routing.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.routing.common.AlphaMapMatchedTrafficApi

/**
 * Runtime feature toggle for using map-matched traffic in routing.
 */
@AlphaMapMatchedTrafficApi
object UseMapMatchedTrafficForRoutingFeature : RuntimeFeature.Type
