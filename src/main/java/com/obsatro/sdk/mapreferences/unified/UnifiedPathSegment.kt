package com.obsatro.sdk.mapreferences.unified

import com.obsatro.quantity.Distance

/**
 * Represents a path within a map.
 *
 * @property versionId Global ID of the map the UnifiedPathSegment is relevant for.
 * @property tailOffset How far along the path starts.
 * @property headOffset How far along the path ends.
 * @property arcs The arcs the UnifiedPathSegment spans.
 */
public data class UnifiedPathSegment internal constructor(
    public val versionId: GlobalMapVersionId,
    public val tailOffset: Distance,
    public val headOffset: Distance,
    public val arcs: List<UnifiedArc>,
)
