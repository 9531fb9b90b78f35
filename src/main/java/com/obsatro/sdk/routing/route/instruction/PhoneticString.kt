package com.obsatro.sdk.routing.route.instruction

import java.util.Locale

/**
 * A phonetic string to be used as for text to speech.
 * @property value the phonetical text.
 * @property language the language
 * @property alphabet the alphabet.
 */
data class PhoneticString internal constructor(
    val value: String,
    val language: Locale,
    val alphabet: String,
) {
    /**
     * All three fields must be non-empty. A Locale with an empty three-letter language code, such
     * as Locale.ROOT, is rejected. A language with no three-letter code makes isO3Language throw.
     */
    init {
        require(value.isNotEmpty()) { "value must be provided for PhoneticString." }
        require(language.isO3Language.isNotEmpty()) { "language must be provided for PhoneticString." }
        require(alphabet.isNotEmpty()) { "alphabet must be provided for PhoneticString." }
    }
}
