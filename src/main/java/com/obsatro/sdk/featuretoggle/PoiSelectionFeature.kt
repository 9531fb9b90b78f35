package com.obsatro.sdk.featuretoggle

/**
 * UI feature toggle that is used to define if POI selection flow should be started or not
 */
@ExperimentalPoiSelectionApi
public object PoiSelectionFeature : RuntimeFeature.Type
