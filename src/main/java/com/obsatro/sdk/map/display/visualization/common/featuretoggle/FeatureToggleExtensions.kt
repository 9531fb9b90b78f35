/*
 * Runs the block synchronously only when FeatureToggleController reports the given runtime feature
 * as enabled; otherwise it does nothing.
 */
package com.obsatro.sdk.map.display.visualization.common.featuretoggle

import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.RuntimeFeature

internal fun executeIfFeatureIsEnabled(
    feature: RuntimeFeature.Type,
    block: () -> Unit
) {
    if (FeatureToggleController.isEnabled(feature)) {
        block()
    }
}
