package com.obsatro.sdk.mapreferences.unified

import com.obsatro.sdk.mapreferences.MapReferences

/**
 * A container for Unified map references to points on the map.
 *
 * @property versionId The version id of the map most relevant for the references.
 * @property references The [UnifiedMapReference]s in ordered path.
 */
public data class UnifiedMapReferences internal constructor(
    public val versionId: GlobalMapVersionId,
    public val references: List<UnifiedMapReference>,
) : MapReferences
