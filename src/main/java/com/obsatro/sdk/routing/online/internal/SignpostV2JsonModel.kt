package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * The signpost of a guidance instruction.
 */
@Serializable
internal data class SignpostV2JsonModel(
    val exitNumber: TextWithPhoneticsV2JsonModel? = null,
    val exitName: TextWithPhoneticsV2JsonModel? = null,
    val direction: TextWithPhoneticsV2JsonModel? = null,
    val iconReference: IconReferenceJsonModel? = null,
)
