/*
 * Holds a decoded traffic event code: a required effect code and an optional list of causes.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class TecJsonModel(
    val effectCode: Int,
    val causes: List<CauseJsonModel>? = null
) {
    companion object
}
