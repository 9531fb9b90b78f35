/*
 * Public opt-in feature type without an override, so it defaults to off.
 */
package com.obsatro.sdk.featuretoggle

@ExperimentalLaneLevelNavigationApi
public object LaneLevelNavigationFeature : RuntimeFeature.Type
