/*
 * Wraps the single required identifier of a data source reference.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class EvdsIdDataSourceJsonModel(
    val id: String,
)
