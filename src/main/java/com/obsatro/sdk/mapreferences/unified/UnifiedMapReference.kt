package com.obsatro.sdk.mapreferences.unified

import com.obsatro.quantity.Distance

/**
 * An immutable data container representing a reference to a point on the map.
 *
 * @property featureReference The [VersionedFeatureReference] pointing to a named feature in the map.
 * @property length The length this reference points into along the given [featureReference].
 * @property tailOffset The length this reference starts after the start of [featureReference].
 * For example, when set to 1 meter this reference starts 1 meter after the start of [featureReference].
 * @property headOffset The length this reference ends before the end of [featureReference].
 * For example, when set to 1 meter this reference ends 1 meter before the end of [featureReference].
 * @property travelDistance The travel distance along [featureReference].
 */
public data class UnifiedMapReference internal constructor(
    public val featureReference: VersionedFeatureReference,
    public val length: Distance,
    public val tailOffset: Distance,
    public val headOffset: Distance,
    public val travelDistance: Distance,
)
