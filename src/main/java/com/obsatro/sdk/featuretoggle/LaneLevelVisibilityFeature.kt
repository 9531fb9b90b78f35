package com.obsatro.sdk.featuretoggle

/**
 * UI feature toggle that is used to define if lane level information should be shown on
 * driving screen of the application.
 */
@ExperimentalLaneLevelNavigationApi
public object LaneLevelVisibilityFeature : RuntimeFeature.Type
