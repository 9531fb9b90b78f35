/*
 * Defines a singleton runtime feature type for path expansion, usable only by callers that opt in
 * to the alpha annotation.
 */
package com.obsatro.sdk.navigation.mapmatching.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.navigation.mapmatching.annotation.AlphaPathExpansionApi

@AlphaPathExpansionApi
object PathExpansionFeature : RuntimeFeature.Type
