package com.obsatro.sdk.map.display.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature

/**
 * Feature toggle for smooth transition of map style change.
 */
public object SmoothStyleTransitionFeature : RuntimeFeature.Type
