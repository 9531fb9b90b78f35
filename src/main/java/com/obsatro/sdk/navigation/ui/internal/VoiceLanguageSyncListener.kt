/*
 * Once the speech engine is ready, copies its current language into the owner's selected language
 * when the options enable adapting it; engine errors are ignored.
 */
package com.obsatro.sdk.navigation.ui.internal

import com.obsatro.sdk.tts.engine.OnEngineReadyListener
import com.obsatro.sdk.tts.engine.TextToSpeechEngineError

internal class VoiceLanguageSyncListener(
    private val owner: NavigationUiViewModel,
) : OnEngineReadyListener {
    override fun onReady() = with(owner) {
        if (navUiOptions.adaptVoiceLanguage) {
            selectedLanguage = textToSpeech.currentLanguage()
        }
    }

    override fun onError(error: TextToSpeechEngineError) {}
}
