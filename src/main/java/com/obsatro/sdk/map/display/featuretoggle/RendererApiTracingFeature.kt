package com.obsatro.sdk.map.display.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature

/**
 * Feature toggle for capturing map renderer API traces.
 */
public object RendererApiTracingFeature : RuntimeFeature.Type
