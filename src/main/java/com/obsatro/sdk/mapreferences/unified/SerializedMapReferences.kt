package com.obsatro.sdk.mapreferences.unified

import com.obsatro.sdk.mapreferences.MapReferences

/**
 * ```
 * A collection of [SerializedMapReference]
 * ```
 */
public data class SerializedMapReferences(
    val references: List<SerializedMapReference>,
) : MapReferences
