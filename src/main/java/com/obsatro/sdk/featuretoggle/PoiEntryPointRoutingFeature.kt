package com.obsatro.sdk.featuretoggle

/**
 * Internal SDK API that is used to support POI routing and address routing at the same time
 */
@AlphaPoiEntryPointRoutingApi
public object PoiEntryPointRoutingFeature : RuntimeFeature.Type
