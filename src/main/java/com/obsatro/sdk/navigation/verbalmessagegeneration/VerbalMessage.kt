package com.obsatro.sdk.navigation.verbalmessagegeneration

import java.util.Locale

/**
 * Represents a verbal message that can be synthesized into speech.
 *
 * This data class contains both the textual content of the message and the locale
 * information needed for proper speech synthesis.
 *
 * @property text The textual content of the message.
 * @property locale The locale of the message. This information is used to correctly
 * apply language-specific pronunciation rules when speaking.
 */
public data class VerbalMessage(
    val text: String,
    val locale: Locale,
)
