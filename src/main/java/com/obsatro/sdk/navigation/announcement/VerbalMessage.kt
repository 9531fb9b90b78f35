package com.obsatro.sdk.navigation.announcement

import java.util.Locale

/**
 * A message to be spoken.
 *
 * @property ssmlMessage The message in the Speech Synthesis Markup Language format (SSML).
 * @property language The language of the message.
 */
public data class VerbalMessage(
    val ssmlMessage: String,
    val language: Locale,
) : Message {

    /**
     * The message without its SSML tags, so "<speak>Turn right</speak>" gives "Turn right".
     */
    val plainTextMessage: String
        get() = ssmlMessage.replace("<[^>]+>".toRegex(), "")
}
