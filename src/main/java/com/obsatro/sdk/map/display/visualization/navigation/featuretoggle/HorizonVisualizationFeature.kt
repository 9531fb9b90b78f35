/*
 * Declares horizon visualization as a runtime feature whose default() reports it as enabled,
 * whatever status provider is passed.
 */
package com.obsatro.sdk.map.display.visualization.navigation.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.featuretoggle.application.FeatureToggleStatusProvider

/**
 * Feature responsible for enabling horizon visualizations.
 */
public object HorizonVisualizationFeature : RuntimeFeature.Type {

    override fun default(statusProvider: FeatureToggleStatusProvider): Boolean = true
}
