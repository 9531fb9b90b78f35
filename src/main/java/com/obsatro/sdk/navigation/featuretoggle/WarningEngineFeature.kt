package com.obsatro.sdk.navigation.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature

/**
 * Feature toggle for warning engine
 */
object WarningEngineFeature : RuntimeFeature.Type
