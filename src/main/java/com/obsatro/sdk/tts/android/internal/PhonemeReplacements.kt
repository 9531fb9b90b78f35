package com.obsatro.sdk.tts.android.internal

import com.obsatro.sdk.tts.android.GermanPhonemeModifier

/**
 * Replacement functions for the phoneme matches of the language-specific audio message modifiers.
 */
internal object PhonemeReplacements {
    /**
     * Turns a matched German phoneme element into say-as content built from the element's text
     * (group 1 of the match).
     */
    val german: (MatchResult) -> CharSequence = { matchResult ->
        GermanPhonemeModifier.replacePhonemeWithSayAsContent(matchResult.groupValues[1])
    }
}
