package com.obsatro.sdk.mapreferences.unified

import com.obsatro.sdk.mapreferences.MapPosition

/**
 * ```
 * Refers to specific positions on specific MVTs
 * ```
 */
public data class UnifiedMapPosition(
    val versionId: GlobalMapVersionId,
    val reference: UnifiedMapReference
) : MapPosition
