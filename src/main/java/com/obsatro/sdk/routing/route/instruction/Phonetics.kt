package com.obsatro.sdk.routing.route.instruction

import java.util.Locale

/**
 * Phonetic transcriptions of the names spoken in an [Announcement].
 *
 * @property street The phonetic transcription of the street name.
 * @property streetLanguage The language of the street name.
 * @property roadNumbers The phonetic transcriptions of the road numbers.
 * @property roadNumbersLanguages The languages of the road numbers, in the order of [roadNumbers].
 * @property signPostText The phonetic transcription of the signpost text.
 * @property signPostTextLanguage The language of the signpost text.
 * @property phoneticAlphabet The phonetic alphabet of the transcriptions.
 */
public data class Phonetics(
    val street: String,
    val streetLanguage: Locale,
    val roadNumbers: List<String>,
    val roadNumbersLanguages: List<Locale>,
    val signPostText: String,
    val signPostTextLanguage: Locale,
    val phoneticAlphabet: String,
)
