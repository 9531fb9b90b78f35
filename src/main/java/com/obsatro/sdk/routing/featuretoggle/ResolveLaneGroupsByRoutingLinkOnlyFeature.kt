package com.obsatro.sdk.routing.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature

/**
 * Runtime feature toggle for resolving lane groups by the routing link only, without cross links.
 */
object ResolveLaneGroupsByRoutingLinkOnlyFeature : RuntimeFeature.Type
