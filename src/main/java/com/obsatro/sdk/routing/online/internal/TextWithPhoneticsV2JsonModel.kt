package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * A text of a guidance instruction with its language and phonetic transcription.
 */
@Serializable
internal data class TextWithPhoneticsV2JsonModel(
    val text: String? = null,
    val language: String? = null,
    val phonetic: String? = null,
)
