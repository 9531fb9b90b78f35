package com.obsatro.sdk.map.display.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature

/**
 * Feature toggle for rendering additional debug info on maps elements.
 */
public object DebugInfoRenderingFeature : RuntimeFeature.Type
