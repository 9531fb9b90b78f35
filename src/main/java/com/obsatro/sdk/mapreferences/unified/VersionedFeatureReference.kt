package com.obsatro.sdk.mapreferences.unified

/**
 * An immutable data container representing a reference to a literal element in a map.
 *
 * @property featureId The ID of the map feature this reference points to.
 * @property featureVersion The version of the feature this reference points to.
 */
public data class VersionedFeatureReference internal constructor(
    public val featureId: ULong,
    public val featureVersion: ULong,
)
