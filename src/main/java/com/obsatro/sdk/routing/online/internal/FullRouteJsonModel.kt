package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.online.infrastructure.response.model.information.RouteLegJsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The full route JSON model.
 * This model is used internally only for JSON serialization/deserialization.
 */
@Serializable
@SerialName("com.obsatro.sdk.routing.online.infrastructure.response.model.information.FullRouteJsonModel")
internal data class FullRouteJsonModel<T : GuidanceJsonModel>(
    val legs: List<RouteLegJsonModel>,
    val sections: List<SectionJsonModel>? = null,
    val guidance: T? = null,
    val progress: List<ProgressJsonModel>? = null,
    val summary: SummaryJsonModel,
    val tag: String? = null,
)
