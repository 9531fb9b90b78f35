package com.obsatro.sdk.featuretoggle

/**
 * Internal SDK API that is used to fallback on assertion related to route merger.
 */
@AlphaRouteMergerFallbackApi
public object RouteMergerFallbackFeature : RuntimeFeature.Type
