package com.obsatro.sdk.featuretoggle

/**
 * UI feature toggle that is used to define if ONLINE_FIRST content option is available or not.
 */
@ExperimentalOnlineFirstApi
public object OnlineFirstFeature : RuntimeFeature.Type
