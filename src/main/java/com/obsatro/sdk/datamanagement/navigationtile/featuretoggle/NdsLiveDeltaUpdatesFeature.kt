/*
 * Declares a runtime feature toggle for delta updates. It overrides nothing, so its default comes
 * from RuntimeFeature.Type.
 */
package com.obsatro.sdk.datamanagement.navigationtile.featuretoggle

import com.obsatro.sdk.datamanagement.navigationtile.InternalNdsLiveTileUpdateApi
import com.obsatro.sdk.featuretoggle.RuntimeFeature

@InternalNdsLiveTileUpdateApi
internal object NdsLiveDeltaUpdatesFeature : RuntimeFeature.Type
