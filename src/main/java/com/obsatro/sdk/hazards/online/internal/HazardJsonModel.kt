/*
 * Decodes one hazard message whose message-management id is required, while information and
 * location default to null when absent.
 */
package com.obsatro.sdk.hazards.online.internal

import kotlinx.serialization.Serializable

@Serializable
@Suppress("MatchingDeclarationName")
internal data class HazardJsonModel(
    val messageManagement: HazardIdJsonModel,
    val information: InformationJsonModel? = null,
    val location: HazardLocationJsonModel? = null,
)
