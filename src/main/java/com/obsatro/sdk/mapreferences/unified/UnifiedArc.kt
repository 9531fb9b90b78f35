package com.obsatro.sdk.mapreferences.unified

import com.obsatro.quantity.Distance

/**
 * A data wrapper type specific for processing map reference.
 */
public data class UnifiedArc(
    val featureReference: VersionedFeatureReference,
    val length: Distance,
)
