package com.obsatro.sdk.map.display.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature

/**
 * Feature toggle for disabling map labels rendering.
 */
public object DisableMapLabelsRenderingFeature : RuntimeFeature.Type
