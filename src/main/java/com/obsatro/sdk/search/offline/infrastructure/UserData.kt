/*
 * Serializable record of a name, its types and optional timestamp.
 */
package com.obsatro.sdk.search.offline.infrastructure

import kotlinx.serialization.Serializable

@Serializable
data class UserData(val types: List<String>, val name: String, val timestamp: String? = null)
