package com.obsatro.sdk.routing.route.instruction

import java.util.Locale

/**
 * Text item that contains plain text language and phonetic string.
 * @property plainText the text.
 * @property plainTextLanguage (Optional) the plain text language
 * @property phoneticString (Optional) the phonetic string.
 */
data class TextWithPhonetics internal constructor(
    val plainText: String,
    val plainTextLanguage: Locale = Locale.ENGLISH,
    val phoneticString: PhoneticString? = null,
) {
    /**
     * Only plainText is required and must be non-empty. The language defaults to English and
     * phonetics are optional.
     */
    init {
        require(plainText.isNotEmpty()) { "Value must be provided for plainText." }
    }
}
