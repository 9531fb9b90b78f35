/*
 * Replacement function for Regex.replace: the whole matched text (group 0) goes through
 * correctPhoneme, and the result becomes the replacement.
 */
package com.obsatro.sdk.tts.android.internal

import com.obsatro.sdk.tts.android.USEnglishPhonemeModifier

object PhonemeMatchReplacer : Function1<MatchResult, CharSequence> {
    override fun invoke(matchResult: MatchResult): CharSequence {
        return USEnglishPhonemeModifier.correctPhoneme(matchResult.groupValues[0])
    }
}
