package com.obsatro.sdk.datamanagement.datastore.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature

/**
 * A feature toggle to enable the resolution of cross-map references across the data stores.
 */
@ExperimentalUnifiedDataStoreApi
public object UnifiedMapReferencesFeature : RuntimeFeature.Type
