/*
 * Serializable JSON shape of a CPO enumeration response holding its results.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class EnumerationCpoResponseJsonModel(val results: List<EnumerationCpoResultJsonModel>)
